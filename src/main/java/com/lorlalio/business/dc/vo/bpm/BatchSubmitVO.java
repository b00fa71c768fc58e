package com.lorlalio.business.dc.vo.bpm;

import lombok.Data;

/**
 * A batch of bills submitted together, and the result of each.
 */
@Data
public class BatchSubmitVO {

    @Data
    public static class BatchSubmitDetailVO {
    }
}
