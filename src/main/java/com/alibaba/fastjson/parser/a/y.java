package com.alibaba.fastjson.parser.a;

import java.lang.reflect.Type;
import java.util.Map;

public class y extends r {
    private final ac c;

    public y(com.alibaba.fastjson.parser.i mapping, Class<?> clazz, com.alibaba.fastjson.b.f fieldInfo) {
        super(clazz, fieldInfo);
        this.c = mapping.a(fieldInfo);
    }

    @Override
    public int a() {
        return this.c.getFastMatchToken();
    }

    @Override
    public void a(com.alibaba.fastjson.parser.b parser, Object object, Type fieldType, Map<String, Object> fieldValues) {
        com.alibaba.fastjson.parser.c lexer = parser.o();
        // When the current token is 2, the value is read straight from the lexer as a long and
        // stored without the generic parse.
        if (lexer.a() == 2) {
            long longValue = lexer.s();
            lexer.a(16);
            if (object == null) {
                // With no target object, the value is collected in fieldValues under a.d()
                // instead.
                fieldValues.put(a.d(), Long.valueOf(longValue));
                return;
            } else {
                a(object, longValue);
                return;
            }
        }
        Long longObject;
        if (lexer.a() == 8) {
            longObject = null;
            lexer.a(16);
        } else {
            longObject = com.alibaba.fastjson.b.k.l(parser.n());
        }
        // A null is passed on only when d() is not Long.TYPE, so a primitive long target never
        // receives null.
        if (longObject != null || d() != Long.TYPE) {
            if (object == null) {
                fieldValues.put(a.d(), longObject);
            } else {
                a(object, longObject);
            }
        }
    }
}
