/*
 * Holds the entries of a returned document as a list of EntityDetail, each of which carries only
 * an entryId string. Both levels are Serializable and get their accessors from Lombok.
 */
package com.lorlalio.business.sub.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 保存应付单时金蝶返回的单据数据
 */
@Data
public class NeedPayOrderNeedReturnDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<EntityDetail> entityDetailList;

    @Data
    public static class EntityDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        private String entryId;
    }
}
