package com.lorlalio.business.weigh.weighbill.gldVo;

import java.util.List;

import lombok.Data;

/**
 * GLD's answer to a batch: code 500 = failed; data.errorList: the rejected rows.
 */
@Data
public class PushGLDErrorVO {

    private Integer code;
    private String message;
    private Result data;

    @Data
    public static class Result {

        private List<GLDErrorVO> errorList;
    }
}
