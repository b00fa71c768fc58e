package com.lorlalio.business.dataexchange.vo;

/**
 * 已删除的证书（数据交换服务）; its callers read none of its fields.
 */
public class CertificateDeleteVO {

}
