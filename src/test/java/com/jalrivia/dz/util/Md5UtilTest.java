package com.jalrivia.dz.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Request signing: values in key order, without their keys, then the salt. */
public class Md5UtilTest {

    @Test
    public void signsValuesInKeyOrder() {
        assertEquals(Md5Util.signParams("a=1&b=2"), Md5Util.signParams("b=2&a=1"));
        // uppercase keys sort first: "B" before "a"
        assertEquals(Md5Util.signParams("B=2&a=1"), Md5Util.signParams("x=21"));
        // empty, missing and "null" values count as empty
        assertEquals(Md5Util.signParams("a=1&b=null&c"), Md5Util.signParams("a=1"));
        assertEquals(32, Md5Util.signParams("a=1").length());
    }
}
