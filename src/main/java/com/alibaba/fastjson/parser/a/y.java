/*
 * Reads one long-valued field during fastjson parsing and stores it either on the target object
 * through setValue or, when there is no object yet, into fieldValues under the field's name. The
 * delegate c is looked up once from the ParserConfig and supplies only the fast-match token.
 * Parsing happens here: straight from the lexer for token 2, as null for token 8, and otherwise
 * through parser.parse() followed by TypeUtils.castToLong.
 */
package com.alibaba.fastjson.parser.a;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.FieldDeserializer;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.FieldInfo;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.util.Map;

public class y extends FieldDeserializer {
    /**
     * Looked up from the config for this field; only getFastMatchToken is delegated to it.
     */
    private final ObjectDeserializer c;

    public y(ParserConfig mapping, Class<?> clazz, FieldInfo fieldInfo) {
        super(clazz, fieldInfo);
        this.c = mapping.getDeserializer(fieldInfo);
    }

    @Override
    public int getFastMatchToken() {
        return this.c.getFastMatchToken();
    }

    @Override
    public void parseField(DefaultJSONParser parser, Object object, Type fieldType, Map<String, Object> fieldValues) {
        JSONLexer lexer = parser.getLexer();
        // Token 2 is read directly with lexer.longValue(), skipping parser.parse(). nextToken(16)
        // advances the lexer before the value is stored.
        if (lexer.token() == 2) {
            long longValue = lexer.longValue();
            lexer.nextToken(16);
            if (object == null) {
                // With no target object, the value is collected in fieldValues under
                // fieldInfo.getName() instead.
                fieldValues.put(fieldInfo.getName(), Long.valueOf(longValue));
                return;
            } else {
                // Passes a primitive long, so this path never stores null.
                setValue(object, longValue);
                return;
            }
        }
        Long longObject;
        // Token 8 gives null after advancing the lexer. Any other token is parsed generically and
        // converted by castToLong.
        if (lexer.token() == 8) {
            longObject = null;
            lexer.nextToken(16);
        } else {
            longObject = TypeUtils.castToLong(parser.parse());
        }
        // A null is passed on only when getFieldClass() is not Long.TYPE, so a primitive long
        // target never receives null.
        if (longObject != null || getFieldClass() != Long.TYPE) {
            if (object == null) {
                fieldValues.put(fieldInfo.getName(), longObject);
            } else {
                setValue(object, longObject);
            }
        }
    }
}
