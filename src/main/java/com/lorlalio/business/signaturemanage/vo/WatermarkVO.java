package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;

/**
 * 合同文件水印参数
 */
public class WatermarkVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
