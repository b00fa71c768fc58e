/*
 * Serves read-only material stock queries for material receipt rows. It maps entity lists into
 * view objects, sums an amount over rows whose dr column is 0, and builds pages of usable stock.
 * For paging it asks the mapper for a total first and then for a slice starting at a computed
 * offset, passing both queries the same filters. Single-store statistics and sub-material stock
 * lookups are handed straight to the mapper.
 */
package com.lorlalio.business.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.mapper.InstoreMaterialMapper;
import com.lorlalio.business.material.mapper.MaterialContractMapper;
import com.lorlalio.business.material.service.IInstoreMaterialService;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.service.IOutStoreService;
import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("instoreMaterialService")
public class InstoreMaterialService extends BaseServiceImpl<InstoreMaterialMapper, InstoreMaterialEntity> implements IInstoreMaterialService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private InstoreMaterialMapper instoreMaterialMapper;
    @Autowired
    private IMaterialContractService materialContractService;
    @Autowired
    private IParamConfigApi paramConfigApi;
    private static String PARAM_PLAN_COUNT = "P-D80E4406";
    private static String PARAM_APPLY_COUNT = "P-Zm16p834";
    private static String PARAM_DETAIL_COUNT = "P-4bxJ4C64";

    @Autowired
    private MaterialContractMapper materialContractMapper;

    @Autowired
    IOutStoreService iOutStoreService;

    @Autowired
    IInstoreService instoreService;


    @Autowired
    private IUseApplyService useApplyService;





    /**
     * Queries entities with the caller's wrapper through the inherited list method and copies each
     * one into an InstoreMaterialVO.
     */
    @Override
    public List<InstoreMaterialVO> querylist(QueryWrapper<InstoreMaterialEntity> queryWrapper) {
        List<InstoreMaterialEntity> list = this.list(queryWrapper);
        return BeanMapper.mapList(list, InstoreMaterialVO.class);
    }

    @Override
    public BigDecimal countAmount(QueryParam param) {
        QueryWrapper<InstoreEntity> queryWrapper = this.changeToQueryWrapper(param);
        // Adds the dr = 0 condition on top of whatever the QueryParam produced, so the mapper sums
        // only rows that pass it.
        queryWrapper.eq("dr", 0);
        return instoreMaterialMapper.countAmount(queryWrapper);
    }

    /**
     * pageNum and pageSize must be non-null, because both are unboxed when the offset is computed.
     */
    @Override
    public IPage<InstoreMaterialVO> queryStoreCanUseNumPageData(String searchText, String searchObject, String outDate, Long storeId, Integer pageNum, Integer pageSize) {
        IPage<InstoreMaterialVO> page = new Page();
        page.setCurrent(pageNum);
        page.setPages(pageSize);
        page.setSize(pageSize);
        String materialTypeName = "";
        String materialName = "";
        String materialSpec = "";
        String materialUnit = "";
        // When searchObject is blank, no JSON is parsed and all four filters reach the mapper as
        // empty strings. Otherwise each present key overrides its own filter.
        if (StringUtils.isNotBlank(searchObject)) {
            JSONObject search = JSONObject.parseObject(searchObject);
            if (search.get("materialCategoryName") != null) {
                materialTypeName = search.get("materialCategoryName").toString();
            }
            if (search.get("materialName") != null) {
                materialName = search.get("materialName").toString();
            }
            if (search.get("materialSpec") != null) {
                materialSpec = search.get("materialSpec").toString();
            }
            if (search.get("materialUnit") != null) {
                materialUnit = search.get("materialUnit").toString();
            }
        }
        // The count uses the same seven filters as the page query, so the reported total matches
        // the filtered records.
        Long count = instoreMaterialMapper.queryStoreCanUseNumPageDataCount(searchText, outDate, storeId, materialTypeName, materialName, materialSpec, materialUnit);
        page.setTotal(count);
        List<InstoreMaterialVO> records = null;
        // The offset is (pageNum - 1) * pageSize. For example, pageNum 2 with pageSize 15 skips 15
        // rows.
        records = instoreMaterialMapper.queryStoreCanUseNumPageData(searchText, outDate, storeId, (pageNum - 1) * pageSize, pageSize, materialTypeName, materialName, materialSpec, materialUnit);
        page.setRecords(records);
        return page;
    }

    @Override
    public IPage<InstoreMaterialVO> storematerialList(Long storeId, String searchText, Integer pageNumber, Integer pageSize) {
        IPage<InstoreMaterialVO> page = new Page();
        Long count = instoreMaterialMapper.countStorematerialList(storeId, searchText);
        // When the count is zero, the list query is skipped. The returned page then has no
        // records, default paging fields and a total of 0.
        if (count > 0) {
            Integer startLine = null;
            if (pageNumber != null) {
                // Page numbers below 1 are clamped to 1 for the offset only. With a null
                // pageNumber, startLine stays null and the page's current and size are left at
                // their defaults.
                startLine = ((pageNumber > 0 ? pageNumber : 1) - 1) * pageSize;
                page.setCurrent(pageNumber);
                page.setSize(pageSize);
            }
            List<InstoreMaterialVO> list = instoreMaterialMapper.storematerialList(storeId, searchText, startLine, pageSize);
            page.setRecords(list);
        }
        page.setTotal(count);
        return page;
    }

    @Override
    public InstoreMaterialVO censusStorematerial(Long storeIid) {
        return instoreMaterialMapper.censusStorematerial(storeIid);
    }

    /**
     * The materialIds and map filters are passed to both the count and the slice query. The slice
     * starts at (pageNumber - 1) * pageSize.
     */
    @Override
    public IPage<InstoreMaterialVO> queryUsableSubMaterialList(String searchText, String outDate, Long storeId, Integer pageNumber, Integer pageSize, List<Long> materialIds, HashMap<String, String> map) {
        IPage<InstoreMaterialVO> page = new Page();
        page.setCurrent(pageNumber);
        page.setPages(pageSize);
        page.setSize(pageSize);
        Long count = instoreMaterialMapper.queryUsableSubMaterialCount(searchText, outDate, storeId, materialIds, map);
        page.setTotal(count);
        List<InstoreMaterialVO> records = null;
        records = instoreMaterialMapper.queryUsableSubMaterialPageList(searchText, outDate, storeId, (pageNumber - 1) * pageSize, pageSize, materialIds, map);
        page.setRecords(records);
        return page;
    }

    /**
     * Passes the store, check date, material id and inventory value straight to the mapper query.
     */
    @Override
    public List<InstoreMaterialVO> querySubMaterialStoreInfo(Long storeId, Date checkDate, Long materialId, double inventory) {
        return instoreMaterialMapper.querySubMaterialStoreInfo(storeId, checkDate, materialId, inventory);
    }

    private static final String PARAM_TOTAL_MNY = "P-5j78wo43";

    private static final String PARAM_NUM = "P-uFOcn644";

    private static final String PARAM_TAX_MNY = "P-14dTg745";

    private static final String PARAM_MATERIAL_PRICE = "P-1N735378";

    private static String PARAM_LABOR_LIMIT_COUNT = "P-29E6rb74";

    private static String PARAM_DETAIL_PRICE = "P-Yn663f82";

    private static String PARAM_DETAIL_MNY = "P-j5u3Z80316";

    @Autowired
    private IOrgApi orgApi;
}
