package com.lorlalio.business.sealm.vo.dto;

import java.util.List;

import lombok.Data;

/**
 * A granted seal-use authorization: the platform's id of the application and its safe codes.
 */
@Data
public class ApplyData {

    private String systemApplyId;

    private List<SafeCodeInfo> safeCodeList;
}
