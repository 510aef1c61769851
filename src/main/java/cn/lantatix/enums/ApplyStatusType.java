/*
 * Declares ten status constants and converts a key string back to one of them; any key it does not
 * recognise maps to zero instead of failing.
 */
package cn.lantatix.enums;

public enum  ApplyStatusType {
    unanswer,undetermin,expire,working,waiting,evaluate,unevaluate,end,zero,invite;

    public static ApplyStatusType fromString(String key){
       ApplyStatusType result;
        // A switch on a String throws NullPointerException when key is null, so callers must pass
        // a non-null key.
        switch (key){
            case "unanswer":
                result = ApplyStatusType.unanswer;
                break;
            case "undetermin":
                result = ApplyStatusType.undetermin;
                break;
            case "expire":
                result = ApplyStatusType.expire;
                break;
            case "working":
                result = ApplyStatusType.working;
                break;
            case "waiting":
                result = ApplyStatusType.waiting;
                break;
            case "evaluate":
                result = ApplyStatusType.evaluate;
                break;
            case "unevaluate":
                result = ApplyStatusType.unevaluate;
                break;
            case "end":
                result = ApplyStatusType.end;
                break;
            case "invite":
                result = ApplyStatusType.invite;
                break;
            // Any other key lands here, including "zero" itself and names in other letter cases,
            // so the method never returns null.
            default:
                result = ApplyStatusType.zero;
        }
        return result;
    }

    @Override
    public String toString() {
        // Returns the constant's declared name, and fromString maps that name back to the same
        // constant.
        return super.toString();
    }
}
