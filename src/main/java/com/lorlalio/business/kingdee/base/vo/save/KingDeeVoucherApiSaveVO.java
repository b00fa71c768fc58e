/*
 * Holds the option flags and a payload of type T for a voucher save request; Lombok's @Data
 * generates accessors, equals, hashCode and toString, and there is no other logic.
 */
package com.lorlalio.business.kingdee.base.vo.save;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class KingDeeVoucherApiSaveVO<T> implements Serializable {
    private List<String> NeedUpDateFields;
    private List<String> NeedReturnFields;
    private Boolean IsDeleteEntry;
    private String SubSystemId;
    private Boolean IsVerifyBaseDataField;
    private Boolean IsEntryBatchFill;
    private String ValidateFlag;
    private String NumberSearch;
    private Boolean IsAutoAdjustField;
    private String InterationFlags;
    private String IgnoreInterationFlag;
    private Boolean IsControlPrecision;
    private Boolean ValidateRepeatJson;
    /**
     * The payload type is generic, so the same option fields can wrap any model.
     */
    private T Model;
}
