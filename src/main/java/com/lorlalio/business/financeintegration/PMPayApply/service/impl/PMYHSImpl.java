/*
 * Accepts one stamp-duty bill and writes it once into the finance intermediate table. yhsInsert
 * first runs isNullDimensions, which returns null when the input passes or a ready error response
 * when it does not. It then looks up rows whose PMID column equals the bill id and refuses a
 * duplicate. Only after both checks does it stamp the creation time, copy the VO onto an entity
 * and save it through the inherited saveOrUpdate, so neither error path writes anything.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.bean.PMYHSEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMYHSMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMYHSService;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMYHSVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <h1>PMYHSservice实现类</h1>
 *
 */
@Service("PMYHSService")
public class PMYHSImpl extends BaseServiceImpl<PMYHSMapper, PMYHSEntity> implements IPMYHSService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PMYHSMapper pmyhsMapper;

    @Override
    public CommonResponse<PMYHSVO> yhsInsert(PMYHSVO pmyhsvo) {
        logger.info("zzyj-financeintegration---PMYHSImpl---yhsInsert--begin，PMYHSVO={}", JSONObject.toJSONString(pmyhsvo));
        // A new SimpleDateFormat per call means no formatter state is shared between requests;
        // createTime gets a zero-padded 24-hour timestamp string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //必要参数校验
        CommonResponse<PMYHSVO> checkRes = isNullDimensions(pmyhsvo);
        // A non-null result is already an error response and is returned unchanged.
        if (checkRes != null) {
            return checkRes;
        }
        //校验数据
        QueryWrapper<PMYHSEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("PMID", pmyhsvo.getPmBillId());
        List<PMYHSEntity> resultList = pmyhsMapper.selectList(queryWrapper);
        PMYHSEntity pmSalaryPayApplyEntity = null;
        // Any row at all for this bill id blocks the insert; only the first match is kept, and
        // only for logging.
        if (CollectionUtils.isNotEmpty(resultList)) {
            pmSalaryPayApplyEntity = resultList.get(0);
        }
        if (null != pmSalaryPayApplyEntity) {
            logger.info("根据数据维度-印花税单据id,查询中间库已有数据，请勿重复提交，查询结果-{}", pmSalaryPayApplyEntity.toString());
            return CommonResponse.error("根据数据维度-印花税单据id,查询中间库已有数据，请勿重复提交！");
        }
        // createTime is set on the VO before mapping so that the copied entity carries it.
        pmyhsvo.setCreateTime(sdf.format(new Date()));
        PMYHSEntity saveEntity = BeanMapper.map(pmyhsvo, PMYHSEntity.class);
        super.saveOrUpdate(saveEntity);

        logger.info("zzyj-financeintegration---PMYHSEntity--yhsInsert方法--end，推送财务中间库成功！");
        return CommonResponse.success("推送财务中间库成功");
    }


    /**
     * 维度信息必要参数判断
     *
     * @param pmyhsvo
     * @return
     */
    private CommonResponse<PMYHSVO> isNullDimensions(PMYHSVO pmyhsvo) {
        // Rejects the bill if the id or year-month is null, empty or whitespace only, or if the
        // contract amount is null; a zero amount passes.
        if (StringUtils.isBlank(pmyhsvo.getPmBillId()) || StringUtils.isBlank(pmyhsvo.getYearmonth())
                || pmyhsvo.getTotalContractMoney() == null) {
            logger.error("印花税单id、年月、印花税金额不能为空，推送财务中间库失败，PMYHSVO-{}", pmyhsvo.toString());
            return CommonResponse.error("印花税单id、年月、印花税金额不能为空，推送财务中间库失败，请检查数据！");
        }
        //组织、账套
        if (StringUtils.isBlank(pmyhsvo.getOperationUnitName()) && StringUtils.isBlank(pmyhsvo.getOrgName())
                && StringUtils.isBlank(pmyhsvo.getCwProjectCode()) && StringUtils.isBlank(pmyhsvo.getCwProjectName())
                && StringUtils.isBlank(pmyhsvo.getCwAccountCode())) {
            logger.error("组织、账套信息不能为空，推送财务中间库失败，PMYHSVO-{}", pmyhsvo.toString());
            return CommonResponse.error("组织、账套信息不能为空，推送财务中间库失败，请检查数据！");
        }
        return null;
    }

}
