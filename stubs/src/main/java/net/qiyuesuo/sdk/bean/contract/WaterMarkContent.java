package net.qiyuesuo.sdk.bean.contract;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a watermark to put on a document; only named as
 * the (empty) watermark list of a document created by URL, no member is called.
 */
public class WaterMarkContent {
}
