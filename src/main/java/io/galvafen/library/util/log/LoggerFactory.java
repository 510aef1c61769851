package io.galvafen.library.util.log;

public class LoggerFactory {
    /** Tagged with the class's simple name. */
    public static Logger getLogger(Class<?> c) {
        return new Logger(c.getSimpleName());
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
