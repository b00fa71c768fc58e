package com.lorlalio.business.fbxt.odd.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.fbxt.odd.bean.OddEntity;
import com.lorlalio.business.fbxt.odd.vo.OddDetailVO;
import com.lorlalio.business.fbxt.odd.vo.OddVO;
import com.lorlalio.business.sync.vo.OddSyncVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 零星用工服务类。
 */
public interface IOddService extends IBaseService<OddEntity> {
    /**
     * @Description 保存和修改
     */
    CommonResponse<OddVO> saveOrUpdate(OddVO oddVO);



    /**
     * @Description 删除零星用工信息
     */
    void del(List<OddVO> beanList);

    /**
     * @Description 根据零星用工id查询详情
     */
    OddVO queryDetail(Long id);



    /**
     * Pass the page first; filters travel in the wrapper, as in OddMapper.
     */
    List<OddDetailVO> queryDetailsList(Page<OddDetailVO> oddDetailVOPage, QueryWrapper queryWrapper);

    OddDetailVO queryRedirect(Long id);

    CommonResponse<String> settleNc(OddSyncVo syncVo);

    /**
     * Takes the sysupl OddVO, a different class from the OddVO used by saveOrUpdate.
     */
    Boolean suplInsert(com.lorlalio.business.fbxt.odd.vo.sysupl.OddVO oddVO);

    Boolean confirmSupply(OddVO oddVO, Integer pushType);

    CommonResponse<String> getAccessToken(Map<String,String> headers);

    void sendMsg(OddEntity oddEntity, Integer passFlag);

    Map<Long, String> queryDefDoc(String sysflag);
}
