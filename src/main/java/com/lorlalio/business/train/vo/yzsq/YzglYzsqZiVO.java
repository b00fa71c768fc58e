/*
 * View of one seal application child row and the element type of YzglYzsqZhuVO.yzglYzsqZiList;
 * yylx comes as an id and name pair.
 */
package com.lorlalio.business.train.vo.yzsq;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 印章申请子表
 */
@Data
public class YzglYzsqZiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long yzsqId;

    private Long yylxId;

    private String yylxName;

    private String kzzy;

    private Integer yzkzState;

    private String remark;
}
