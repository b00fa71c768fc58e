/*
 * Delete request with two unvalidated Long id lists, one for records and one for sub-entries.
 */
package com.lorlalio.business.dxcheck.model.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class RecordDelVo {
    private List<Long> ids;
    private List<Long> subIdList;
}
