/*
 * Serves admixture rows that belong to a purchase contract. It gives a paged reference list
 * filtered by the contract id taken from a JSON condition, and it deletes every row of a contract.
 * The paging and search come from BaseServiceImpl.queryPage, and the resulting entities are mapped
 * to VOs.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractAdmixtureEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractAdmixtureMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractAdmixtureService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractAdmixtureVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("promaterialContractAdmixtureService")
public class PromaterialPromaterialContractAdmixtureServiceImpl extends BaseServiceImpl<PromaterialContractAdmixtureMapper, PromaterialContractAdmixtureEntity> implements IPromaterialContractAdmixtureService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The same key is read from the condition JSON and used as the filter field in QueryParam, so
     * the two must match.
     */
    private static final String CONTRACT_ID = "contractId";


    @Override
    public IPage<PromaterialContractAdmixtureVO> queryAdmixtureRefData(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        logger.info("入参：pageSize={}，pageNumber={}，searchText={}，searchObject={}，condition={}", pageSize, pageNumber, searchText, searchObject, condition);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey(CONTRACT_ID)) {
                param.getParams().put(CONTRACT_ID, new Parameter("eq", _con.get(CONTRACT_ID)));
                logger.info("查询参数：{}", JSONObject.toJSONString(param));
                IPage<PromaterialContractAdmixtureEntity> page = super.queryPage(param, false);
                // Copies the current page, size and total from the entity page, so paging stays
                // the same after the records are converted to VOs.
                IPage<PromaterialContractAdmixtureVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
                pageData.setRecords(BeanMapper.mapList(page.getRecords(), PromaterialContractAdmixtureVO.class));
                return pageData;
            }
            throw new BusinessException("合同信息为空！");
        } else {
            throw new BusinessException("合同信息为空！");
        }
    }

    /**
     * Deletes every admixture row whose contract_id column equals id. This filter names the
     * database column, whereas the query above uses the entity field name.
     */
    @Override
    public void deleteByContractId(Long id) {
        QueryWrapper<PromaterialContractAdmixtureEntity> deleteWrapper =new QueryWrapper<>();
        deleteWrapper.eq("contract_id",id);
        baseMapper.delete(deleteWrapper);

    }
}
