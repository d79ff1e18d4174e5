package com.synotia.village.face;

/**
 * A single check that callers run before continuing with a permission-dependent action.
 */
public interface PermissionCallback {

    /**
     * 用于确认是否满足了权限的申请，如果没有，则返回false
     * @return true: 满足权限 false: 不满足权限
     *
     */
    public boolean onRequestPermission();
}
