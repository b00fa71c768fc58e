/*
 * Reads stock data for material receipt rows and shapes it into view objects and pages for
 * callers. Most methods translate caller input into mapper arguments, and the paged ones first ask
 * the mapper for a total and then for one slice of rows, so that the count query and the page
 * query share the same filters. storeNumCount is the one multi-step path: it asks the org API for
 * an org's parents and children, turns them into a store filter, loads the matching stores through
 * storeService and hands their ids to the mapper. checkParams sorts entries collected under
 * "alert" and "warn" into a single verdict, with alert winning.
 */
package com.lorlalio.business.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.bean.StoreEntity;
import com.lorlalio.business.material.mapper.InstoreMaterialMapper;
import com.lorlalio.business.material.mapper.MaterialContractMapper;
import com.lorlalio.business.material.service.IInstoreMaterialService;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.service.IOutStoreService;
import com.lorlalio.business.material.service.IPickRegisterService;
import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.ParamsCheckDsVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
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
    private StoreService storeService;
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
     * Runs the wrapper through the inherited list query, then copies each entity into an
     * InstoreMaterialVO with BeanMapper, so callers never receive entity objects.
     */
    @Override
    public List<InstoreMaterialVO> querylist(QueryWrapper<InstoreMaterialEntity> queryWrapper) {
        List<InstoreMaterialEntity> list = this.list(queryWrapper);
        List<InstoreMaterialVO> vos = BeanMapper.mapList(list, InstoreMaterialVO.class);
        return vos;
    }

    /**
     * The generic QueryParam is converted into a wrapper by the inherited changeToQueryWrapper,
     * and the extra dr = 0 condition is appended. The mapper's countAmount query supplies the
     * summed column.
     */
    @Override
    public BigDecimal countAmount(QueryParam param) {
        QueryWrapper<InstoreEntity> queryWrapper = this.changeToQueryWrapper(param);
        queryWrapper.eq("dr", 0);
        return instoreMaterialMapper.countAmount(queryWrapper);
    }

    /**
     * pageNum and pageSize must be non-null, because they are unboxed for the offset arithmetic
     * further down.
     */
    @Override
    public IPage<InstoreMaterialVO> queryStoreCanUseNumPageData(String searchText, String searchObject, String outDate, Long storeId, Integer pageNum, Integer pageSize) {
        IPage<InstoreMaterialVO> page = new Page();
        page.setCurrent(pageNum);
        page.setPages(pageSize);
        page.setSize(pageSize);
        // These four filters start as empty strings rather than null. Any key missing from
        // searchObject therefore reaches the mapper as "".
        String materialTypeName = "";
        String materialName = "";
        String materialSpec = "";
        String materialUnit = "";
        // A null or blank searchObject skips JSON parsing altogether, leaving all four filters
        // empty.
        if (StringUtils.isNotBlank(searchObject)) {
            JSONObject search = JSONObject.parseObject(searchObject);
            // toString is called on the raw JSON value, so a numeric value is passed on as its
            // text form.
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
        // The count receives exactly the filters used by the page query, so the page total
        // describes the same row set as the records.
        Long count = instoreMaterialMapper.queryStoreCanUseNumPageDataCount(searchText, outDate, storeId, materialTypeName, materialName, materialSpec, materialUnit);
        page.setTotal(count);
        List<InstoreMaterialVO> records = null;
        // The row offset is (pageNum - 1) * pageSize. For example, page 3 with size 20 starts at
        // row 40, and page 1 starts at row 0.
        records = instoreMaterialMapper.queryStoreCanUseNumPageData(searchText, outDate, storeId, (pageNum - 1) * pageSize, pageSize, materialTypeName, materialName, materialSpec, materialUnit);
        page.setRecords(records);
        return page;
    }

    /**
     * Counts first and runs the list query only when the count is positive. On a zero count the
     * page keeps its default current and size, has no records set, and reports a total of 0.
     */
    @Override
    public IPage<InstoreMaterialVO> storematerialList(Long storeId, String searchText, Integer pageNumber, Integer pageSize) {
        IPage<InstoreMaterialVO> page = new Page();
        Long count = instoreMaterialMapper.countStorematerialList(storeId, searchText);
        if (count > 0) {
            Integer startLine = null;
            if (pageNumber != null) {
                // A pageNumber of zero or less is treated as page 1 for the offset: pageNumber 0
                // with size 10 gives offset 0. The page itself still records the value as passed.
                // When pageNumber is null, startLine stays null and pageSize is passed to the
                // mapper unchanged.
                startLine = ((pageNumber > 0 ? pageNumber : 1) - 1) * pageSize;
                page.setCurrent(pageNumber);
                page.setSize(pageSize);
            }
            List<InstoreMaterialVO> list = instoreMaterialMapper.storematerialList(storeId, searchText, startLine, pageSize);
            page.setRecords(list);
        }
        // The total is set on both branches, so a page with no records still carries a total,
        // which is 0 in that case.
        page.setTotal(count);
        return page;
    }

    @Override
    public InstoreMaterialVO censusStorematerial(Long storeIid) {
        InstoreMaterialVO vo = instoreMaterialMapper.censusStorematerial(storeIid);
        return vo;
    }

    /**
     * Uses the same count-then-slice pattern as queryStoreCanUseNumPageData. materialIds and map
     * go to both the count and the page query, so the total matches the filtered rows, and the
     * offset is again (pageNumber - 1) * pageSize.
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

    /**
     * billParamVO.getControlType() is used as an index into paramsArray: 0 maps to none, 1 to warn
     * and 2 to alert. A none entry is added to neither list. The map must already hold "alert" and
     * "warn" lists, otherwise add is called on null.
     */
    private static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsVO paramsCheckDsVO) {
        if ("alert".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }
        if ("warn".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);
        }
    }
    @Autowired
    private IPickRegisterService pickRegisterService;


    @Override
    public ParamsCheckVO checkParams(MaterialPriceVO vo) {
        // The order of this array defines how a control type number turns into a level name, so it
        // must match the indexing in updateParamsCheckVOMap.
        String[] paramsArray = {"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>();
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());
        vo.getDetail();
        // 获取组织id
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        // 获取入库类别
        vo.getInstoreType();

        // The verdict takes the highest level that has entries. Any alert entry wins, then warn;
        // otherwise the result is "none" with a null data source rather than an empty list.
        ParamsCheckVO pc = new ParamsCheckVO();
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            pc.setWarnType("alert");
            pc.setDataSource(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            pc.setWarnType("warn");
            pc.setDataSource(paramsCheckVOMap.get("warn"));
        } else {
            pc.setWarnType("none");
            pc.setDataSource(null);
        }
        return pc;
    }




    @Autowired
    private IOrgApi orgApi;
    /***
     * 查询组织的下级组织及上级组织（项目类型为2）的仓库中指定材料的库存
     * @param orgId
     * @param materialIds
     * @return
     */
    @Override
    public List<InstoreMaterialVO> storeNumCount(Long orgId, List<Long> materialIds) {
        // Child orgs and parent orgs are each added only if their call succeeded with data.
        CommonResponse<List<OrgVO>> parentsOrgIds = orgApi.findParentsByOrgId(orgId);
        // Both org lookups run before the wrapper is built. The lambda below reads their results
        // when it builds the condition.
        CommonResponse<List<OrgVO>> childrenOrgIds = orgApi.findChildrenByParentId(orgId);
        LambdaQueryWrapper<StoreEntity> wrapper = new LambdaQueryWrapper<>();
        // The conditions are wrapped in and(...) so the or inside stays in its own parentheses:
        // orgId in children OR (orgId in parents AND projectType = "2").
        wrapper.and(t -> {
            if (childrenOrgIds.isSuccess() && childrenOrgIds.getData() != null) {
                t.in(StoreEntity::getOrgId, childrenOrgIds.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
            }
            if (parentsOrgIds.isSuccess() && parentsOrgIds.getData() != null) {
                // Only parent orgs whose store has project type "2" qualify, while child orgs
                // qualify with no project type condition.
                t.or((k) -> k.in(StoreEntity::getOrgId, parentsOrgIds.getData().stream().map(BaseVO::getId).collect(Collectors.toList()))
                        .eq(StoreEntity::getProjectType, "2"));
            }
            return t;
        });
        List<StoreEntity> list = storeService.list(wrapper);
        // Only the ids of the matched stores are passed, together with materialIds, so the mapper
        // counts stock only in those stores.
        return instoreMaterialMapper.storeNumCount(list.stream().map(BaseEntity::getId).collect(Collectors.toList()), materialIds);
    }
}
