package com.lorlalio.business.dataexchange.vo;

/**
 * 已删除的证书（数据交换服务）
 * No caller reads a field of it.
 */
public class CertificateDeleteVO {

}
