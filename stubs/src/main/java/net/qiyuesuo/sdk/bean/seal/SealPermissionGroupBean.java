package net.qiyuesuo.sdk.bean.seal;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a group of a seal's users; only named in a
 * signature, no member is called.
 */
public class SealPermissionGroupBean {
}
