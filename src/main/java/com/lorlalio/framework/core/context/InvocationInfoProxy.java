/*
 * Keeps per-thread call data in one map held by a ThreadLocal. The map holds fixed keys for
 * tenant, user, org and employee, plain keys such as callid and locale, and free keys under the
 * prefix "ext.". Every typed getter and setter goes through the private get and set, which act
 * only on the current thread's map. reset drops the map so a reused thread starts empty.
 * getContext and setContext copy the map out of one thread and into another.
 */
package com.lorlalio.framework.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * The caller's identity for the current request thread: tenant, user, org. The framework's filter
 * fills it from the request headers and clears it when the request ends.
 */
public final class InvocationInfoProxy {

    /**
     * Each thread gets its own HashMap, made on first access; threads started later do not inherit
     * it.
     */
    private static final ThreadLocal<Map<String, Object>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    public static final String TENANT_ID = "tenantId";
    public static final String USER_ID = "userId";
    public static final String USER_CODE = "userCode";
    public static final String USER_TYPE = "userType";
    public static final String ORG_ID = "orgId";
    public static final String ORG_TYPE = "orgType";
    public static final String EMPLOYEE_ID = "employeeId";

    private InvocationInfoProxy() {
    }

    /**
     * Returns null when the key was never set on this thread; it also creates the thread's empty
     * map if none exists yet.
     */
    private static Object get(String key) {
        return CONTEXT.get().get(key);
    }

    private static void set(String key, Object value) {
        CONTEXT.get().put(key, value);
    }

    /**
     * The cast throws ClassCastException if setContext stored something other than a Long under
     * this key.
     */
    public static Long getTenantid() {
        return (Long) get(TENANT_ID);
    }

    public static void setTenantid(Long tenantId) {
        set(TENANT_ID, tenantId);
    }

    public static Long getUserid() {
        return (Long) get(USER_ID);
    }

    public static void setUserid(Long userId) {
        set(USER_ID, userId);
    }

    public static String getUsercode() {
        return (String) get(USER_CODE);
    }

    public static void setUsercode(String userCode) {
        set(USER_CODE, userCode);
    }

    public static String getUserType() {
        return (String) get(USER_TYPE);
    }

    public static void setUserType(String userType) {
        set(USER_TYPE, userType);
    }

    public static Long getOrgId() {
        return (Long) get(ORG_ID);
    }

    public static void setOrgId(Long orgId) {
        set(ORG_ID, orgId);
    }

    public static String getOrgType() {
        return (String) get(ORG_TYPE);
    }

    public static void setOrgType(String orgType) {
        set(ORG_TYPE, orgType);
    }

    public static Long getEmployeeId() {
        return (Long) get(EMPLOYEE_ID);
    }

    public static void setEmployeeId(Long employeeId) {
        set(EMPLOYEE_ID, employeeId);
    }

    public static String getCallid() {
        return (String) get("callid");
    }

    public static void setCallid(String callid) {
        set("callid", callid);
    }

    public static String getLocale() {
        return (String) get("locale");
    }

    public static void setLocale(String locale) {
        set("locale", locale);
    }

    public static String getLogints() {
        return (String) get("logints");
    }

    public static void setLogints(String logints) {
        set("logints", logints);
    }

    public static String getSysid() {
        return (String) get("sysid");
    }

    public static void setSysid(String sysid) {
        set("sysid", sysid);
    }

    public static String getTheme() {
        return (String) get("theme");
    }

    public static void setTheme(String theme) {
        set("theme", theme);
    }

    public static String getTimeZone() {
        return (String) get("timeZone");
    }

    public static void setTimeZone(String timeZone) {
        set("timeZone", timeZone);
    }

    /**
     * The prefix keeps free keys apart from fixed ones: setExtendAttribute("userId", x) stores
     * under "ext.userId" and leaves getUserid unchanged.
     */
    public static Object getExtendAttribute(String key) {
        return get("ext." + key);
    }

    public static void setExtendAttribute(String key, Object value) {
        set("ext." + key, value);
    }

    public static void setParameter(String key, Object value) {
        setExtendAttribute(key, value);
    }

    /**
     * Removes the map itself instead of clearing it; the next access on this thread starts from a
     * new empty map.
     */
    public static void reset() {
        CONTEXT.remove();
    }

    /**
     * A copy of the identity of this thread, for work handed to another thread.
     */
    public static Map<String, Object> getContext() {
        // The copy is shallow: later puts on this thread do not reach it, but mutable values are
        // shared.
        return new HashMap<>(CONTEXT.get());
    }

    public static void setContext(Map<String, Object> context) {
        // Stores a copy, so the caller's map is not bound to this thread; a null context throws
        // NullPointerException.
        CONTEXT.set(new HashMap<>(context));
    }
}
