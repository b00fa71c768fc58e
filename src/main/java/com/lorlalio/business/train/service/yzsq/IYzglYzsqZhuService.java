package com.lorlalio.business.train.service.yzsq;

import com.lorlalio.business.train.bean.yzsq.YzglYzsqZhuEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.business.train.vo.yzsq.YzglZhuziVO;
import com.lorlalio.framework.core.response.QueryParam;
import java.util.List;

/**
 * 印章申请主表Service接口
 */
public interface IYzglYzsqZhuService extends IBaseService<YzglYzsqZhuEntity> {

    /**
     * 印章申请的子表行带其主表的字段：租户的，orgIds 不空时限于这些组织，按参照的项目条件过滤。
     */
    List<YzglZhuziVO> queryYzsqZhuZiList(List<Long> orgIds, Long tenantId, QueryParam param);
}
