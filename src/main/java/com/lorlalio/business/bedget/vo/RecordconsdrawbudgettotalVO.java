package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;
import java.util.ArrayList;
import java.util.List;

/**
 * What the Recordconsdrawbudgettotal controller returns and takes: the fields of RecordconsdrawbudgettotalEntity.
 */
@Getter
@Setter
public class RecordconsdrawbudgettotalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private List<RecordconsdrawbudgettotaldetailVO> consdrawbudgettotaldetailEntities = new ArrayList<>();
}
