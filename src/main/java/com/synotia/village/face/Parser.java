package com.synotia.village.face;

/**
 * Implemented per response type, as AccessTokenParser does for access tokens.
 */
public interface Parser<T> {
    /**
     * json转java对象
     * @param json json字符串
     * @return json对应的java对象
     * @throws FaceException 业务出错
     */
    T parse(String json) throws FaceException;
}
