/*
 * Serves YzglYzsqZhuEntity rows through BaseServiceImpl's generic operations and adds one list
 * query that returns YzglZhuziVO rows.
 */
package com.lorlalio.business.train.service.impl.yzsq;

import com.lorlalio.business.train.bean.yzsq.YzglYzsqZhuEntity;
import com.lorlalio.business.train.mapper.yzsq.YzglYzsqZhuMapper;
import com.lorlalio.business.train.service.yzsq.IYzglYzsqZhuService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.train.vo.yzsq.YzglZhuziVO;
import com.lorlalio.framework.core.response.QueryParam;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 印章申请主表，子表行随单据保存与读出。
 */
@Service("yzglYzsqZhuService")
public class YzglYzsqZhuServiceImpl extends BaseServiceImpl<YzglYzsqZhuMapper, YzglYzsqZhuEntity> implements IYzglYzsqZhuService {

    @Override
    public List<YzglZhuziVO> queryYzsqZhuZiList(List<Long> orgIds, Long tenantId, QueryParam param) {
        // Passes orgIds, tenantId and param unchanged to the mapper method of the same name and
        // returns its list as given; nothing is filtered or mapped here.
        return baseMapper.queryYzsqZhuZiList(orgIds, tenantId, param);
    }
}
