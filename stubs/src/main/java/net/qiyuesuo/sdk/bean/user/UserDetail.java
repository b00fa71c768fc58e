package net.qiyuesuo.sdk.bean.user;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a user of the platform; only named in signatures of the program
 * that no job reaches yet, no member is called.
 */
public class UserDetail {
}
