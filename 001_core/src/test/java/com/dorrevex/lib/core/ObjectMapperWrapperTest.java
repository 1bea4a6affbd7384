/*
 * Checks the static JSON helpers in one pass: writing a bean, reading it back from JSON that
 * carries an extra field, parsing a tree, binding a generic list through a TypeReference, and
 * binding just one named member of an envelope object.
 */
package com.dorrevex.lib.core;

import com.fasterxml.jackson.core.type.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ObjectMapperWrapperTest {

    public static class Miner {
        public String sn;
        public Integer power;
    }

    @Test
    void convertsObjectsToJsonAndBack() throws Exception {
        Miner miner = new Miner();
        miner.sn = "S19";
        String json = ObjectMapperWrapper.toJsonString(miner);
        // The expected text has no power key, so a null field must be left out of the output.
        assertEquals("{\"sn\":\"S19\"}", json);
        // The unknown field must not fail binding, and power stays null because the JSON never
        // sets it.
        Miner back = ObjectMapperWrapper.toObject("{\"sn\":\"S19\",\"unknown\":1}", Miner.class);
        assertEquals("S19", back.sn);
        assertNull(back.power);
        assertEquals("S19", ObjectMapperWrapper.toJsonNode(json).get("sn").asText());

        List<Map<String, Integer>> list = ObjectMapperWrapper.toObject("[{\"a\":1}]", new TypeReference<List<Map<String, Integer>>>() {
        });
        assertEquals(1, list.get(0).get("a"));

        String wrapped = "{\"code\":0,\"data\":{\"sn\":\"x\",\"power\":3250},\"list\":[\"p\",\"q\"]}";
        // Only the data member is bound, so power comes from the nested object and not from the
        // envelope.
        assertEquals(3250, ObjectMapperWrapper.toObject(wrapped, "data", Miner.class).power);
        assertEquals(List.of("p", "q"), ObjectMapperWrapper.toObject(wrapped, "list", new TypeReference<List<String>>() {
        }));
    }
}
