/*
 * Hashes text by putting a fixed key in front of it and taking the MD5 hex digest. verify checks
 * text against a stored digest by recomputing that digest.
 */
package com.dorrevex.share.utils;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Md5Util {

    private static final Logger logger = LoggerFactory.getLogger(Md5Util.class);

    /**
     * md5加密密钥
     */
    public static final String md5key = "<MD5_KEY_PLACEHOLDER>";

    /**
     * MD5加密
     *
     * @param text
     * @return
     * @throws Exception
     */
    public static String md5(String text) throws Exception {
        // The key goes before the text; DigestUtils encodes the string as UTF-8 and returns 32
        // lowercase hex characters.
        String encodeStr = DigestUtils.md5Hex(md5key + text);
        logger.info("MD5加密完成");
        return encodeStr;
    }


    public static void main(String[] args) {
        try {
            System.out.println(md5("admin"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * MD5验证方法
     *
     * @param text 明文
     * @param md5  密文
     * @return true/false
     * @throws Exception
     */
    public static boolean verify(String text, String md5) throws Exception {
        //根据传入的密钥进行验证
        logger.info("MD5验证开始");
        String md5Text = md5(text);
        logger.info("加密完成，开始比对密文");
        // The comparison ignores case, so an uppercase stored digest also matches; a null md5
        // argument gives false.
        if (md5Text.equalsIgnoreCase(md5)) {
            logger.info("MD5验证通过");
            return true;
        }

        return false;
    }
}
