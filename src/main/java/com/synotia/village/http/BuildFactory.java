package com.synotia.village.http;

/**
 * 用于创建Retrofit的ServiceApi
 */

public class BuildFactory {
    private static volatile BuildFactory instance;
    private volatile Object zhService;

    /**
     * 使用单例模式创建{@link BuildFactory}，并返回该对象
     * @return BuildFactory的实例对象
     */
    public static BuildFactory getInstance() {
        if (instance == null) {
            synchronized (BuildFactory.class) {
                if (instance == null) {
                    instance = new BuildFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 判断baseType类型，并进行Retrofit的ServiceApi的创建
     * 如果传入的baseType类型不匹配，则返回null
     * @param clazz 需要创建的ServiceApi接口类型
     * @param baseType baseUrl的类型
     * @param <T> callbackApi的泛型标记
     * @return 返回泛型标记的callbackApi的实例，该实例用于调用网络请求方法
     */
    public <T> T create(Class<T> clazz, String baseType) {
        // A null baseType makes this switch throw NullPointerException; any key other than
        // "api_zhidian" returns null.
        switch (baseType) {
            case "api_zhidian":
                if (!clazz.isInstance(zhService)) {
                    synchronized (BuildFactory.class) {
                        if (!clazz.isInstance(zhService)) {
                            // Built once and kept until a call passes another clazz, which gets
                            // and keeps a service of its own.
                            zhService = HttpUtils.getInstance()
                                    .getBuilder(HttpUtils.getBaseUrl(baseType))
                                    .build()
                                    .create(clazz);
                        }
                    }
                }
                return (T) zhService;
            default:
                return null;
        }
    }
}
