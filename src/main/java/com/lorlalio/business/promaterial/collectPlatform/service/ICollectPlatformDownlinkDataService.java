package com.lorlalio.business.promaterial.collectPlatform.service;

import com.lorlalio.business.promaterial.collectPlatform.bean.CollectPlatformDownlinkDataEntity;
import com.lorlalio.business.promaterial.collectPlatform.vo.CollectPlatformDownlinkDataVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @功能描述:集采中标结果 服务接口类
 */
public interface ICollectPlatformDownlinkDataService extends IBaseService<CollectPlatformDownlinkDataEntity> {

    /**
     * 保存或修改集采中标结果
     * @param saveOrUpdateVO
     * @return
     */
    CommonResponse<CollectPlatformDownlinkDataVO> saveOrUpdate(CollectPlatformDownlinkDataVO saveOrUpdateVO);

    /**
     * 集采平台下达数据
     * @param type
     * @param queryCode
     * @return
     */
    CommonResponse<String> downLinkData(String type, String queryCode);
}
