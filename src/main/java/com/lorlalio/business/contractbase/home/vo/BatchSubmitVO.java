package com.lorlalio.business.contractbase.home.vo;

import java.util.List;

import lombok.Data;

/**
 * Bills submitted to the workflow together: their bill type, the page path of their form, and each
 * bill's id and org.
 */
@Data
public class BatchSubmitVO {

    private String billTypeCode;
    private String path;
    private List<BatchSubmitDetailVO> detailList;

    @Data
    public static class BatchSubmitDetailVO {
        private Long id;
        private Long orgId;
    }
}
