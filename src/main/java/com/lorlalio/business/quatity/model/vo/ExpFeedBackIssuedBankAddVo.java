/*
 * Plain value object carrying the fields for adding an entry: classification and topic strings,
 * body text, an attachment string, and department ids and names kept as two separate lists.
 */
package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ExpFeedBackIssuedBankAddVo extends BaseVO {

    private String attributionType;

    private String specialized;

    private String topic;

    private String substance;

    private List<String> uploadDepartmentId;

    private List<String> uploadDepartmentName;

    private String annex;
}
