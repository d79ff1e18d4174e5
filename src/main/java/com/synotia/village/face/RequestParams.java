package com.synotia.village.face;

import java.io.File;
import java.util.Map;

/**
 * Supplies one request's parameters in three forms: string pairs, file pairs and a JSON string.
 */
public interface RequestParams {
    /**
     * 获取字符串参数
     * @return 字符串参数键值对
     */
    public Map<String, String> getStringParams();

    /**
     * 获取文件类型参数
     * @return 文件参数键值对
     */
    public Map<String, File> getFileParams();

    /**
     * 返回一个Json类型字符串
     * @return json字符串
     */
    public String getJsonParams();
}
