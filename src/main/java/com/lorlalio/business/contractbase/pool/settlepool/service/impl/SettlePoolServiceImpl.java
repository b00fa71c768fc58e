/*
 * Keeps a settlement pool table in which each row mirrors one settlement bill from another module,
 * keyed by that bill's source id within the current tenant, and answers amount totals over it.
 * Sync calls first read rows with selectBySourceId(s). Existing rows then go through copyProperty,
 * and new rows through billCheck plus findDetailUrl; fillTypeName runs on both before the
 * base-class save. findDetailUrl gives a new row an id equal to its source id and fills blank
 * fields from the URL dictionary and the contract pool. Several totals count a tax difference
 * instead of cur_tax_mny for final settlements, either in SQL or by summing fetched rows.
 * excelImport validates sheet rows against org, contract, project and supplier services and saves
 * only error-free rows, each with a generated bill code.
 */
package com.lorlalio.business.contractbase.pool.settlepool.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.mapper.ContractPoolMapper;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.UpdateLevelEnum;
import com.lorlalio.business.contractbase.pool.settlepool.bean.BillUrlDictEntity;
import com.lorlalio.business.contractbase.pool.settlepool.bean.SettlePoolEntity;
import com.lorlalio.business.contractbase.pool.settlepool.mapper.BillUrlDictMapper;
import com.lorlalio.business.contractbase.pool.settlepool.mapper.SettlePoolMapper;
import com.lorlalio.business.contractbase.pool.settlepool.service.IBillUrlDictService;
import com.lorlalio.business.contractbase.pool.settlepool.service.ISettlePoolService;
import com.lorlalio.business.contractbase.pool.settlepool.vo.ImportSettlePoolVO;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractbase.pool.util.BeanUtil;
import com.lorlalio.business.contractbase.vo.report.ContractSettleReportVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.api.IShareSupplierApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import io.seata.spring.annotation.GlobalTransactional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Spring bean named "settlePoolService". The BaseServiceImpl parent supplies the generic reads and
 * writes used here on SettlePoolEntity: getOne, list, getMap, listMaps, queryList, saveOrUpdate,
 * saveOrUpdateBatch and changeToQueryWrapper. Apart from the injected beans and constants the
 * class holds no state, so per-request caches live inside excelImport.
 */
@Service("settlePoolService")
public class SettlePoolServiceImpl extends BaseServiceImpl<SettlePoolMapper, SettlePoolEntity> implements ISettlePoolService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Read only by queryDetailUrlList; findDetailUrl goes through billUrlDictService instead.
     */
    @Autowired
    BillUrlDictMapper urlMapper;

    /**
     * Used for the custom statements delBySourceId, countSettleInfo and pageList; entity reads and
     * saves go through the inherited base-class methods.
     */
    @Autowired
    SettlePoolMapper poolMapper;
    /**
     * Resolves dictionary URLs for findDetailUrl, one call per entity.
     */
    @Autowired
    private IBillUrlDictService billUrlDictService;
    /**
     * Supplies the current user whose code and name are stamped on rows created by excelImport.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Generates bill codes for imported rows; a failed response aborts the import before anything
     * is saved.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Read only by queryContractsTotalSettleMny, to decide which tax difference a final settlement
     * contributes.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Used by findDetailUrl to load a contract by id, and by excelImport to match a contract by
     * name and code.
     */
    @Autowired
    private ContractPoolMapper contractPoolMapper;
    /**
     * projectPoolApi, shareSupplierApi and orgApi are used only by excelImport, to resolve
     * projects, party B suppliers and organisations by name.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IShareSupplierApi shareSupplierApi;
    @Autowired
    private IOrgApi orgApi;

    /**
     * Bill-code rule passed to billCodeApi for imported rows whose contractFlag is not 0;
     * BILL_CODE_NO_CONTRACT is used when contractFlag is 0.
     */
    private static final String BILL_CODE = "SETTLE_POOL_TEMP";
    private static final String BILL_CODE_NO_CONTRACT = "SETTLE_POOL_NO_CONTRACT_TEMP";

    /**
     * Parameter code fetched from paramConfigApi for each final settlement row in
     * queryContractsTotalSettleMny. A value of "1" selects the process tax difference and any
     * other value the node tax difference.
     */
    private final String FINISH_SETTLE_DIFFERENCE_CONFIG = "P-2hiWQQ0131";

    @Override
    public List<BillUrlDictEntity> queryDetailUrlList(List<String> typeList){
        QueryWrapper<BillUrlDictEntity> query = new QueryWrapper<>();
        query.in("source_type", typeList);
        return urlMapper.selectList(query);
    }

    @Override
    public void delBySourceId(Long sourceId) {
        poolMapper.delBySourceId(sourceId);
    }

    @Override
    public SettlePoolVO saveOrUpdateSettle(SettlePoolVO saveOrUpdateVO) {
        SettlePoolEntity saveEntity = null;
        // The lookup is limited to the current tenant, so a row stored under another tenant id is
        // treated as new.
        SettlePoolEntity dbEntity = selectBySourceId(saveOrUpdateVO.getSourceId());
        if(null != dbEntity){
            saveEntity = copyProperty(dbEntity, saveOrUpdateVO);
        } else {
            saveEntity = BeanMapper.map(saveOrUpdateVO, SettlePoolEntity.class);
            // A new row starts with its whole tax-inclusive amount still available. curTaxMny
            // 1200.00 with no residueApplyMny gives residue 1200.00 and applied 0; with both null
            // the residue is 0. A residue sent by the caller is kept.
            if(saveEntity.getResidueApplyMny() == null){
                saveEntity.setResidueApplyMny(null == saveEntity.getCurTaxMny() ? BigDecimal.ZERO : saveEntity.getCurTaxMny() );
            }
            // billCheck can throw, and findDetailUrl throws when contractId points to no
            // contract-pool row. Both run before delBySourceId, so a rejected sync deletes
            // nothing.
            billCheck(saveEntity);
            saveEntity.setAlreadyApplyMny(BigDecimal.ZERO);
            findDetailUrl(saveEntity);
            poolMapper.delBySourceId(saveEntity.getSourceId());
        }
        // Runs on both paths so the display names follow the current sourceType and contractType
        // codes, even when the caller sent stale names.
        fillTypeName(saveEntity);
        super.saveOrUpdate(saveEntity, false);
        return BeanMapper.map(saveEntity, SettlePoolVO.class);
    }

    @Override
    @GlobalTransactional(name = "SettlePoolServiceImpl_saveOrUpdateSettleBatch", rollbackFor = Exception.class)
    public List<SettlePoolVO> saveOrUpdateSettleBatch(List<SettlePoolVO> saveOrUpdateVOs) {
        // Keys are VO source ids, which are queried and looked up as source ids. Two VOs with the
        // same source id make toMap throw IllegalStateException.
        Map<Long, SettlePoolVO> vosMap = saveOrUpdateVOs.stream().collect(Collectors.toMap(SettlePoolVO::getSourceId, (e -> e)));
        // One tenant-scoped query fetches every stored row for the incoming source ids, instead of
        // one lookup per VO.
        List<SettlePoolEntity> list = selectBySourceIds(new ArrayList<>(vosMap.keySet()));
        List<SettlePoolEntity> saveList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            SettlePoolEntity saveEntity = null;
            for(SettlePoolEntity dbEntity : list){
                saveEntity = copyProperty(dbEntity, vosMap.get(dbEntity.getSourceId()));
                fillTypeName(saveEntity);
                saveList.add(saveEntity);
                // Removing matched ids leaves in vosMap exactly the VOs with no stored row, which
                // the next block creates.
                vosMap.remove(dbEntity.getSourceId());
            }
        }
        if(!vosMap.isEmpty()){
            // New rows get the same treatment as in saveOrUpdateSettle: validation, name filling,
            // residue defaulting to curTaxMny or 0, applied amount 0, and enrichment by
            // findDetailUrl before delBySourceId.
            List<SettlePoolEntity> newList = BeanMapper.mapList(vosMap.values(), SettlePoolEntity.class);
            newList.forEach(item -> {
                billCheck(item);
                fillTypeName(item);
                if(item.getResidueApplyMny() == null){
                    item.setResidueApplyMny(null == item.getCurTaxMny() ? BigDecimal.ZERO : item.getCurTaxMny() );
                }
                item.setAlreadyApplyMny(BigDecimal.ZERO);
                findDetailUrl(item);
                poolMapper.delBySourceId(item.getSourceId());
            });
            saveList.addAll(newList);
        }
        super.saveOrUpdateBatch(saveList, saveList.size(), false);
        // Returned VOs follow saveList order, not the input order: merged rows in query order,
        // then new rows in the hash map's iteration order.
        return BeanMapper.mapList(saveList, SettlePoolVO.class);
    }

    /**
     * Validates a new synced row and throws BusinessException on the first broken rule. sourceId,
     * sourceType, settleProperty, contractFlag and ultimateFlag are required. An id, if present,
     * must equal sourceId, because findDetailUrl later uses sourceId as the id. contractId is
     * required only when contractFlag is 1; the contractFlag null check comes first, so equals(1)
     * never meets null. A missing handleType becomes 0.
     */
    private void billCheck(SettlePoolEntity settle){
        if(null == settle.getSourceId()){
            throw new BusinessException("同步结算单失败， 结算单来源业务单据id-[sourceId]为空！");
        }
        if(null != settle.getId() && !settle.getId().equals(settle.getSourceId())){
            throw new BusinessException("同步结算单失败， 结算单Id与sourceId不一致！");
        }
        if(StringUtils.isBlank(settle.getSourceType())){
            throw new BusinessException("同步结算单失败， 结算单业务类型-[sourceType]为空！");
        }
        if(null == settle.getSettleProperty()){
            throw new BusinessException("同步结算单失败， 结算单属性类别-[settleProperty]为空！");
        }
        if(null == settle.getContractFlag()){
            throw new BusinessException("同步结算单失败， 结算单合同标识字段为空-[contractFlag]为空！");
        }
        if(null == settle.getUltimateFlag()){
            throw new BusinessException("同步结算单失败， 结算单合是否最终结算标识为空-[ultimateFlag]为空！");
        }
        if(settle.getContractFlag().equals(1) && null == settle.getContractId()){
            throw new BusinessException("同步结算单失败， 结算单合同Id为空-[contractId]为空！");
        }
        if(null == settle.getHandleType()){
            settle.setHandleType(0);
        }
    }

    /**
     * Overwrites settleSourceTypeName and contractTypeName from the enums whenever the code
     * resolves, even if a name is already set. A blank or unknown code leaves the current name
     * untouched.
     */
    private void fillTypeName(SettlePoolEntity item){
        if(StringUtils.isNotBlank(item.getSourceType())){
            SettleSourceTypeEnum settleType = SettleSourceTypeEnum.getByCode(item.getSourceType());
            if(null != settleType){
                item.setSettleSourceTypeName(settleType.getName());
            }
        }
        if(StringUtils.isNotBlank(item.getContractType())){
            ContractTypeEnum ct = ContractTypeEnum.getByCode(item.getContractType());
            if(null != ct){
                item.setContractTypeName(ct.getTypeName());
            }
        }
    }

    /**
     * Builds the entity to save for a row that already exists. At the full-overwrite level the VO
     * alone becomes the entity, so any field it leaves null is saved as null. Otherwise the stored
     * row is copied and the VO's properties are copied over it.
     */
    private SettlePoolEntity copyProperty(SettlePoolEntity dbEntity, SettlePoolVO saveOrUpdateVO) {
        SettlePoolEntity saveEnitty  = null;
        if(UpdateLevelEnum.全量覆盖更新.getLevelCode().equals(saveOrUpdateVO.getUpdateLevel())){
            logger.info("全量更新结算单：{}", JSONObject.toJSONString(saveOrUpdateVO));
            saveEnitty = BeanMapper.map(saveOrUpdateVO, SettlePoolEntity.class);
        } else {
            saveEnitty = BeanMapper.map(dbEntity, SettlePoolEntity.class);
            // The names returned here go to Spring's copyProperties as ignoreProperties. Those
            // properties keep their stored values, while every other property present on both
            // beans takes the VO value, nulls included.
            String[] updateFields = BeanUtil.getPropertyNames(saveOrUpdateVO,saveOrUpdateVO.getUpdateLevel());
            logger.info("部分更新结算单：{}, 本次更新字段-{}", JSONObject.toJSONString(saveOrUpdateVO), JSONObject.toJSONString(updateFields));
            BeanUtils.copyProperties(saveOrUpdateVO, saveEnitty, updateFields);
            logger.info("待更新结算单数据：{}, 本次更新字段-{}", JSONObject.toJSONString(saveEnitty), JSONObject.toJSONString(updateFields));
        }
        // Identity, version and creation audit fields always come from the stored row, so neither
        // update level can change them through the VO.
        saveEnitty.setId(dbEntity.getId());
        saveEnitty.setVersion(dbEntity.getVersion());
        saveEnitty.setCreateTime(dbEntity.getCreateTime());
        saveEnitty.setCreateUserCode(dbEntity.getCreateUserCode());
        // Enrichment fills only blank fields, so values from the VO or the stored row win over
        // dictionary and contract data.
        findDetailUrl(saveEnitty);
        return saveEnitty;
    }

    /**
     * Fills blank derived fields on an entity about to be saved. URLs come from the bill URL
     * dictionary, keyed by the source type or contract type code plus "Pc"; for sourceType
     * "labor_month" the key "labor_monthPc" is requested. It also defaults handleType to 0 and id
     * to sourceId. When contractId is set, it loads that contract-pool row and copies contract,
     * party, department, project and organisation data into every field still blank or null.
     */
    private void findDetailUrl(SettlePoolEntity saveEntity) {
        List<String> sourceTypes = new ArrayList<>();
        // 合并单据类型和合同类型， 查询一次数据库即可
        if(StringUtils.isNotBlank(saveEntity.getSourceType())){
            sourceTypes.add(saveEntity.getSourceType() + "Pc");
        }
        if(StringUtils.isNotBlank(saveEntity.getContractType())) {
            sourceTypes.add(saveEntity.getContractType() + "Pc");
        }

        // Both keys go in a single service call, so at most one dictionary lookup is made per
        // entity.
        Map<String, String> urlMap = billUrlDictService.getDictMapBySourceTypes(sourceTypes);
        logger.info("结算单id-{}，查询详情参数-{}， 结果：{}", saveEntity.getId(), JSONObject.toJSONString(sourceTypes), JSONObject.toJSONString(urlMap) );
        if(MapUtils.isNotEmpty(urlMap)){
            // An existing billCodeUrl or contractUrl is not replaced; the dictionary only fills
            // blanks.
            if( StringUtils.isBlank(saveEntity.getBillCodeUrl()) && null != urlMap.get(saveEntity.getSourceType() + "Pc")){
                saveEntity.setBillCodeUrl(urlMap.get(saveEntity.getSourceType() + "Pc"));
            }
            if( StringUtils.isBlank(saveEntity.getContractUrl()) && null != urlMap.get(saveEntity.getContractType() + "Pc")){
                saveEntity.setContractUrl(urlMap.get(saveEntity.getContractType() + "Pc"));
            }
        }
        if(null == saveEntity.getHandleType()){
            saveEntity.setHandleType(0);
        }
        // This is where a new pool row gets its primary key: the id equals the source id, which
        // billCheck also enforces for callers that send one.
        if(null == saveEntity.getId()){
            saveEntity.setId(saveEntity.getSourceId());
        }
        if(StringUtils.isBlank(saveEntity.getSettleSourceTypeName())){
            saveEntity.setSettleSourceTypeName(SettleSourceTypeEnum.getByCode(saveEntity.getSourceType()).getName());
        }
        if(null != saveEntity.getContractId()){
            // A contractId with no matching contract-pool row aborts the whole sync with
            // BusinessException before anything is saved.
            ContractPoolEntity contract = contractPoolMapper.selectById(saveEntity.getContractId());
            if(null == contract){
                logger.error("新增同步结算单-【{}】失败,，合同池无匹配合同数据！", JSONObject.toJSONString(saveEntity));
                throw new BusinessException("同步结算单失败，合同池无匹配合同数据！");
            }
            if(StringUtils.isBlank(saveEntity.getContractName())){
                saveEntity.setContractName(contract.getContractName());
            }
            if(StringUtils.isBlank(saveEntity.getContractCode())){
                saveEntity.setContractCode(contract.getContractCode());
            }
            // The dictionary step ran first, so the contract's own card URL is used only when the
            // dictionary gave no contract URL.
            if(StringUtils.isBlank(saveEntity.getContractUrl())){
                saveEntity.setContractUrl(contract.getPcCardUrl());
            }
            // A contractType filled in from the contract arrives after the dictionary lookup, so
            // it does not drive a URL lookup during this call.
            if(StringUtils.isBlank(saveEntity.getContractType())){
                saveEntity.setContractType(contract.getSourceType());
            }
            if(StringUtils.isBlank(saveEntity.getContractTypeName())){
                saveEntity.setContractTypeName(contract.getSourceTypeName());
            }
            if(null == saveEntity.getSupplementFlag()){
                saveEntity.setSupplementFlag(contract.getSupplementFlag());
            }
            if(null == saveEntity.getMaiContractId()){
                saveEntity.setMaiContractId(contract.getMainContractId());
            }
            if(StringUtils.isBlank(saveEntity.getMaiContractCode())){
                saveEntity.setMaiContractCode(contract.getMainContractCode());
            }
            if(StringUtils.isBlank(saveEntity.getMaiContractName())){
                saveEntity.setMaiContractName(contract.getMainContractName());
            }
            if(StringUtils.isBlank(saveEntity.getSettleSourceTypeName())){
                saveEntity.setSettleSourceTypeName(SettleSourceTypeEnum.getByCode(saveEntity.getSourceType()).getName());
            }
            if(StringUtils.isBlank(saveEntity.getPartyaName())){
                saveEntity.setPartyaName(contract.getPartyaName());
            }
            if(null == saveEntity.getPartyaId()){
                saveEntity.setPartyaId(contract.getPartyaId());
            }
            if(StringUtils.isBlank(saveEntity.getPartybName())){
                saveEntity.setPartybName(contract.getPartybName());
            }
            if(null == saveEntity.getPartybId()){
                saveEntity.setPartybId(contract.getPartybId());
            }
            if(null == saveEntity.getDepartmentId()){
                saveEntity.setDepartmentId(contract.getDepartmentId());
            }
            if(StringUtils.isBlank(saveEntity.getDepartmentName())){
                saveEntity.setDepartmentName(contract.getDepartmentName());
            }

            // Project and organisation ids, codes and names are taken from the contract only where
            // the sync left them empty.
            if(null == saveEntity.getProjectId()) {
                saveEntity.setProjectId(contract.getProjectId());
            }
            if(null == saveEntity.getOrgId()) {
                saveEntity.setOrgId(contract.getOrgId());
            }
            if(null == saveEntity.getParentOrgId()) {
                saveEntity.setParentOrgId(contract.getParentOrgId());
            }
            if(StringUtils.isBlank(saveEntity.getProjectCode())){
                saveEntity.setProjectCode(contract.getProjectCode());
            }
            if(StringUtils.isBlank(saveEntity.getOrgCode())){
                saveEntity.setOrgCode(contract.getOrgCode());
            }
            if(StringUtils.isBlank(saveEntity.getParentOrgCode())){
                saveEntity.setParentOrgCode(contract.getParentOrgCode());
            }
            if(StringUtils.isBlank(saveEntity.getProjectName())){
                saveEntity.setProjectName(contract.getProjectName());
            }
            if(StringUtils.isBlank(saveEntity.getOrgName())){
                saveEntity.setOrgName(contract.getOrgName());
            }
            if(StringUtils.isBlank(saveEntity.getParentOrgName())){
                saveEntity.setParentOrgName(contract.getParentOrgName());
            }
        }

    }

    @Override
    public SettlePoolVO getBySourceId(Long sourceId) {
        SettlePoolEntity dbEntity = selectBySourceId(sourceId);
        if(null != dbEntity){
            return BeanMapper.map(dbEntity, SettlePoolVO.class);
        }
        return null;
    }

    @Override
    public List<SettlePoolVO> getBySourceIds(List<Long> sourceIds) {
        List<SettlePoolEntity> list = selectBySourceIds(sourceIds);
        if(CollectionUtils.isNotEmpty(list)){
            return BeanMapper.mapList(list, SettlePoolVO.class);
        }
        return new ArrayList<>();
    }

    @Override
    public Map<String, BigDecimal> queryLaborMny(Long contractId) {
        logger.info("ejc-contractbase-impl***SettlePoolServiceImpl***queryLaborMny方法***begin***contractId-{}", contractId);
        Map<String, BigDecimal>  resMap = new HashMap<>();
        QueryWrapper<SettlePoolEntity> query = new QueryWrapper<>();
        // MySQL IF inside SUM lets one query produce both totals; the IN filter below keeps other
        // source types out of the scan.
        query.select("sum(if(source_type = 'labor_month', cur_tax_mny, 0)) as totalProcessSettleNum, sum(if(source_type = 'labor_node', cur_tax_mny, 0)) as totalNodeSettleNum");
        query.eq("contract_id", contractId);
        query.in("source_type", Arrays.asList(SettleSourceTypeEnum.劳务分包月度结算.getCode(), SettleSourceTypeEnum.劳务分包节点结算.getCode()));
        Map rs = super.getMap(query);
        // The aggregate is read through toString, so whatever numeric type the driver returns
        // converts to BigDecimal.
        resMap.put("nodeTotal", null != rs && null != rs.get("totalNodeSettleNum") ? new BigDecimal(rs.get("totalNodeSettleNum").toString())  : BigDecimal.ZERO);
        resMap.put("processTotal", null != rs && null != rs.get("totalProcessSettleNum") ? new BigDecimal(rs.get("totalProcessSettleNum").toString())  : BigDecimal.ZERO);

        logger.info("ejc-contractbase-impl***SettlePoolServiceImpl***queryLaborMny方法***end***返回结果-{}", JSONObject.toJSONString(resMap, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return resMap;
    }

    @Override
    public BigDecimal calcTotalMny(QueryParam param) {
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.select("sum(if(source_type in ('labor_final','pro_final'), ifnull(total_node_tax_difference,0), cur_tax_mny)) as totalMny");
        Map<String, BigDecimal> result = super.getMap(wrapper);
        return null != result && null != result.get("totalMny") ? result.get("totalMny") : BigDecimal.ZERO;
    }

    @Override
    public SettlePoolVO queryTotalMny(SettlePoolVO settlePoolVO) {
        QueryParam queryParam = new QueryParam();
        if(null != settlePoolVO.getContractId()){
            queryParam.getParams().put("contract_id", new Parameter("eq", settlePoolVO.getContractId()));
        }
        if(null != settlePoolVO.getContractType()){
            queryParam.getParams().put("contractType", new Parameter("eq", settlePoolVO.getContractType()));
        }
        if(null != settlePoolVO.getProjectId()){
            queryParam.getParams().put("projectId", new Parameter("eq", settlePoolVO.getProjectId()));
        }
        if(ContractTypeEnum.专业分包合同.getTypeCode().equals(settlePoolVO.getContractType())){
            List typeList = new ArrayList<>();
            typeList.add(SettleSourceTypeEnum.专业分包最终结算.getCode());
            typeList.add(SettleSourceTypeEnum.专业分包月度结算.getCode());
            queryParam.getParams().put("source_type", new Parameter("in", typeList));
        }
        if(ContractTypeEnum.劳务分包合同.getTypeCode().equals(settlePoolVO.getContractType())){
            List typeList = new ArrayList<>();
            typeList.add(SettleSourceTypeEnum.劳务分包最终结算.getCode());
            typeList.add(SettleSourceTypeEnum.劳务分包月度结算.getCode());
            queryParam.getParams().put("source_type", new Parameter("in", typeList));
        }
        // The exclusion is added as an "and" complex parameter, so it applies on top of any
        // source_type filter set above.
        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");
        c1.getParams().put("source_type", new Parameter("ne", SettleSourceTypeEnum.诉讼费结算.getCode()));
        queryParam.getComplexParams().add(c1);
        List<SettlePoolEntity> settleList = super.queryList(queryParam, false);
        BigDecimal totalMny = BigDecimal.ZERO;
        for(SettlePoolEntity entity : settleList){
            // Example: a labor final row with process difference 80 and a labor monthly row with
            // curTaxMny 300 give 380; null amounts are skipped.
            if(SettleSourceTypeEnum.劳务分包最终结算.getCode().equals(entity.getSourceType()) || SettleSourceTypeEnum.专业分包最终结算.getCode().equals(entity.getSourceType())) {
                if(entity.getTotalProcessTaxDifference() != null){
                    totalMny = totalMny.add(entity.getTotalProcessTaxDifference());
                }
            }else{
                if(entity.getCurTaxMny() != null){
                    totalMny = totalMny.add(entity.getCurTaxMny());
                }
            }

        }
        SettlePoolVO settleVO = new SettlePoolVO();
        settleVO.setCurTaxMny(totalMny);
        return settleVO;
    }

    @Override
    public CommonResponse<JSONObject> queryNoContractTotalMny(SettlePoolVO settlePoolVO) {
        QueryParam queryParam = new QueryParam();
        if(settlePoolVO.getPartybId() != null){
            queryParam.getParams().put("partyb_id", new Parameter("eq", settlePoolVO.getPartybId()));
        }
        // project_id is always added as an equality filter, even when the VO has no project id.
        queryParam.getParams().put("project_id", new Parameter("eq", settlePoolVO.getProjectId()));
        if(StringUtils.isNotBlank(settlePoolVO.getSourceType())){
            // A comma after the first character switches to an IN filter on the split values:
            // "temp_equip,sporadic_material" filters on both codes. A single code uses equality.
            if(settlePoolVO.getSourceType().indexOf(",") > 0){
                queryParam.getParams().put("source_type", new Parameter("in", settlePoolVO.getSourceType().split(",")));
            }else{
                queryParam.getParams().put("source_type", new Parameter("eq", settlePoolVO.getSourceType()));
            }
        }

        if(settlePoolVO.getContractFlag() != null){
            queryParam.getParams().put("contract_flag", new Parameter("eq", settlePoolVO.getContractFlag()));
        }
        queryParam.getParams().put("bill_state", new Parameter("in", Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode())));

        List<SettlePoolEntity> settleList = super.queryList(queryParam);
        BigDecimal   totalSettleMny = BigDecimal.ZERO;
        for(SettlePoolEntity entity : settleList){
            totalSettleMny = totalSettleMny.add(entity.getCurTaxMny());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("totalSettleMny", totalSettleMny);
        return CommonResponse.success(jsonObject);
    }

    /**
     * MyBatis-Plus getOne throws when more than one row matches, so a source id must appear at
     * most once per tenant.
     */
    private SettlePoolEntity selectBySourceId(Long sourceId) {
        QueryWrapper<SettlePoolEntity> query = new QueryWrapper<>();
        query.eq("source_id", sourceId).eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.getOne(query);
    }

    /**
     * Same tenant filter as selectBySourceId, applied to a list of source ids in one IN query.
     */
    private List<SettlePoolEntity> selectBySourceIds(List<Long> sourceIds) {
        QueryWrapper<SettlePoolEntity> query = new QueryWrapper<>();
        query.in("source_id", sourceIds).eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        Long tenantid = InvocationInfoProxy.getTenantid();
        // 用于存放租户下已经查询的数据，防止数据重复从数据库中查询
        Map<String, OrgVO> orgVOMap = new HashMap<>();
        Map<String, ProjectPoolSetVO> projectPoolVoMap = new HashMap<>();
        Map<String, ContractPoolEntity> contractPoolVoMap = new HashMap<>();
        Map<String, SupplierVO> supplierVOMap = new HashMap<>();
        Map<String, OrgVO> projectOrgVoMap = new HashMap<>();

        // 存储无合同结算付款类型
        Map<String, Map<String, Object>> payTypeNoContractMap = new HashMap<>();

        // 无合同结算-零星材料费用 默认数据
        HashMap<String, Object> payTypeMapMaterial = new HashMap<>();

        payTypeMapMaterial.put("id", "1522760479528308738");
        payTypeMapMaterial.put("name", "零星材料费用");
        payTypeMapMaterial.put("code", "sporadic_material_fee");
        payTypeNoContractMap.put("零星材料费用", payTypeMapMaterial);

        // 无合同结算-临时设备费用 默认数据
        HashMap<String, Object> payTypeMapEquip = new HashMap<>();

        payTypeMapEquip.put("id", "1522760553071235074");
        payTypeMapEquip.put("name", "临时设备费用");
        payTypeMapEquip.put("code", "temp_equip_fee");
        payTypeNoContractMap.put("临时设备费用", payTypeMapEquip);

        boolean isFailed = false;
        MultipartFile mf = null;
        // Any file with another extension stops the loop and returns an error response; otherwise
        // mf ends as the last file in the map's iteration order.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            if (entity == null) {
                continue;
            }
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, pipes, colons, wildcards, quotes, angle brackets and control
            // characters become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        // mf is still null only when the request carried no files.
        if (mf == null) {
            throw new BusinessException("导入的文件中没有数据");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<ImportSettlePoolVO> successList = new ArrayList<>();
        List<ImportSettlePoolVO> errorList = new ArrayList<>();
        // A null or empty sheet skips validation and returns success with two empty lists.
        if (result != null && result.size() > 0) {

            // Only the header row's width is checked; data rows are read by fixed positions 0 to
            // 13 in template order.
            if (result.get(0).size() != 14) {
                throw new BusinessException("请按照导入模板导入数据");
            }

            // The limit counts the header: 10000 rows in total are rejected, while 9999 rows (9998
            // data rows) pass.
            if (result.size() >= 10000) {
                throw new BusinessException("文件数据不能超过10000行，超过请分批次多次导入");
            }

            for (int i = 1; i < result.size(); i++) {
                // Holds the resolved parent org id for the project check; it stays 0 when the
                // parent org cannot be resolved.
                Long orgIdP = 0L;
                List<String> datas = result.get(i);
                ImportSettlePoolVO detailVO = new ImportSettlePoolVO();
                // 所属组织
                String parentOrgNameEx = datas.get(0);
                detailVO.setParentOrgName(parentOrgNameEx);
                // 合同名称
                String contractNameEx = datas.get(1);
                detailVO.setContractName(contractNameEx);
                // 合同编码
                String contractCodeEx = datas.get(2);
                detailVO.setContractCode(contractCodeEx);
                // 项目名称
                String projectNameEx = datas.get(3);
                detailVO.setProjectName(projectNameEx);
                // 项目编码
                String projectCodeEx = datas.get(4);
                detailVO.setProjectCode(projectCodeEx);
                // 属性类别
                String settlePropertyNameEx = datas.get(5);
                detailVO.setSettlePropertyName(settlePropertyNameEx);
                // 合同甲方
                String partyaNameEx = datas.get(6);
                detailVO.setPartyaName(partyaNameEx);
                // 合同乙方
                String partybNameEx = datas.get(7);
                detailVO.setPartybName(partybNameEx);
                // 结算单类型
                String sourceTypeNameEx = datas.get(8);
                detailVO.setSourceTypeName(sourceTypeNameEx);
                // 本次结算日期
                String settleDateStrEx = datas.get(9);
                // 本次结算金额
                String curTaxMnyEx = datas.get(10);
                detailVO.setCurTaxMnyStr(curTaxMnyEx);
                // 本次结算金额（无税）
                String curMnyEx = datas.get(11);
                detailVO.setCurMnyStr(curMnyEx);
                // 是否最终结算标识
                String ultimateFlagNameEx = datas.get(12);
                detailVO.setUltimateFlagName(ultimateFlagNameEx);
                // 备注
                String memoEx = datas.get(13);
                detailVO.setMemo(memoEx);

                if (StringUtils.isBlank(parentOrgNameEx)) {
                    detailVO.setErrorMessage("所属组织不可为空");
                } else {
                    // A cache hit reuses the org without a remote call; a miss calls the org
                    // service and caches only a non-null result.
                    if (MapUtils.isEmpty(orgVOMap) || orgVOMap.get(parentOrgNameEx) == null) {
                        CommonResponse<OrgVO> orgVORes = orgApi.findByNameAndTenantId(parentOrgNameEx, tenantid);
                        if (orgVORes.isSuccess()) {
                            OrgVO orgVO = orgVORes.getData();
                            if (orgVO == null) {
                                detailVO.setErrorMessage("根据所属组织查询数据失败");
                            } else {
                                orgVOMap.put(parentOrgNameEx, orgVO);
                                orgIdP = orgVO.getId();
                                detailVO.setParentOrgId(orgVO.getId());
                                detailVO.setParentOrgCode(orgVO.getCode());
                                detailVO.setParentOrgName(orgVO.getName());
                            }
                        } else {
                            detailVO.setErrorMessage("根据所属组织查询数据失败");
                        }
                    } else {
                        OrgVO orgVO = orgVOMap.get(parentOrgNameEx);
                        orgIdP = orgVO.getId();
                        detailVO.setParentOrgId(orgVO.getId());
                        detailVO.setParentOrgCode(orgVO.getCode());
                        detailVO.setParentOrgName(orgVO.getName());
                    }
                }
                // Contract name and code must be both filled (contract settlement) or both blank
                // (no-contract settlement). A row with only one of them leaves contractFlag null,
                // so neither branch runs and the type checks below skip their contract rules.
                if ((StringUtils.isNotBlank(contractNameEx) && StringUtils.isBlank(contractCodeEx)) ||
                        (StringUtils.isBlank(contractNameEx) && StringUtils.isNotBlank(contractCodeEx))) {
                    detailVO.setErrorMessage("合同名称和合同编码要么同时为空，要么同时不为空");
                } else if (StringUtils.isNotBlank(contractNameEx) && StringUtils.isNotBlank(contractCodeEx)) {
                    // 有合同结算
                    detailVO.setContractFlag(1);
                    detailVO.setContractFlagName("是");
                    if (!MapUtils.isEmpty(contractPoolVoMap) && contractPoolVoMap.get(contractNameEx + "&" + contractCodeEx) != null) {
                        ContractPoolEntity contractPoolEntity = contractPoolVoMap.get(contractNameEx + "&" + contractCodeEx);
                        detailVO.setContractId(contractPoolEntity.getContractId());
                        detailVO.setContractCode(contractCodeEx);
                        detailVO.setContractName(contractNameEx);
                        setDetailVOPartData(detailVO, contractPoolEntity);
                    } else {

                        QueryWrapper<ContractPoolEntity> contractPoolEntityQueryWrapper = new QueryWrapper<>();
                        // Only non-deleted (dr = 0) contracts of the current tenant match, and
                        // exactly one must; none or several give the same mismatch error.
                        contractPoolEntityQueryWrapper.eq("contract_name", contractNameEx).eq("contract_code", contractCodeEx).eq("dr", 0).eq("tenant_id", tenantid);
                        List<ContractPoolEntity> contractPoolEntityList = contractPoolMapper.selectList(contractPoolEntityQueryWrapper);
                        if (CollectionUtils.isEmpty(contractPoolEntityList)) {
                            detailVO.setErrorMessage("合同名称和合同编码不匹配");
                        } else if (contractPoolEntityList.size() == 1) {
                            ContractPoolEntity contractPoolEntity = contractPoolEntityList.get(0);
                            Long contractId = contractPoolEntity.getContractId();
                            if (contractId == null) {
                                detailVO.setErrorMessage("根据合同名称和合同编码查询到的数据的合同ID为空");
                            } else {
                                // Only a contract with a non-null contractId is cached, so later
                                // rows with the same name and code reuse it without a query.
                                contractPoolVoMap.put(contractNameEx + "&" + contractCodeEx, contractPoolEntity);
                                detailVO.setContractId(contractId);
                                detailVO.setContractCode(contractCodeEx);
                                detailVO.setContractName(contractNameEx);
                                // For contract rows the project, organisation, property and
                                // parties come from the contract, replacing what the sheet's
                                // columns held. Those columns are validated only for no-contract
                                // rows.
                                setDetailVOPartData(detailVO, contractPoolEntity);
                            }

                        } else {
                            detailVO.setErrorMessage("合同名称和合同编码不匹配");
                        }
                    }
                } else {
                    // 无合同结算

                    detailVO.setContractFlag(0);
                    detailVO.setContractFlagName("否");
                    // No-contract rows need both project name and code, and they must match
                    // exactly one project of the tenant.
                    if (StringUtils.isBlank(projectNameEx) || StringUtils.isBlank(projectCodeEx)) {
                        detailVO.setErrorMessage("项目名称或项目编码不可为空");
                    } else {
                        if (MapUtils.isEmpty(projectPoolVoMap) || projectPoolVoMap.get(projectNameEx + "&" + projectCodeEx) == null) {
                            CommonResponse<List<ProjectPoolSetVO>> projectListRes = projectPoolApi.queryProjectListByNameAndCodeAndTenantId(projectNameEx, projectCodeEx, tenantid);
                            if (projectListRes.isSuccess()) {
                                List<ProjectPoolSetVO> projectList = projectListRes.getData();
                                if (CollectionUtils.isEmpty(projectList)) {
                                    detailVO.setErrorMessage("项目名称和项目编码不匹配");
                                } else if (projectList.size() == 1) {
                                    ProjectPoolSetVO projectPoolSetVO = projectList.get(0);
                                    Long projectDepartmentId = projectPoolSetVO.getProjectDepartmentId();

                                    // 校验项目部是否在所属组织下
                                    if (MapUtils.isEmpty(projectOrgVoMap) || projectOrgVoMap.get(projectDepartmentId.toString()) == null) {
                                        CommonResponse<OrgVO> orgVOCommonResponse = orgApi.detailById(projectDepartmentId);
                                        if (orgVOCommonResponse.isSuccess()) {
                                            OrgVO orgVO = orgVOCommonResponse.getData();
                                            if (orgVO == null) {
                                                detailVO.setErrorMessage("当前项目名称和项目编码所在的项目不在所属组织下");
                                            } else {
                                                projectOrgVoMap.put(projectDepartmentId.toString(), orgVO);
                                                String innerCode = orgVO.getInnerCode();
                                                if (StringUtils.isEmpty(innerCode)) {
                                                    detailVO.setErrorMessage("根据项目名称和项目编码查询所属组织失败");
                                                } else {
                                                    // The department's inner code is split on "|" into
                                                    // ids, which must contain the parent org id. Inner
                                                    // code "10|25|37" accepts parent org 25 and rejects
                                                    // 40. It also rejects a row whose parent org was not
                                                    // resolved, unless 0 appears in it.
                                                    List<Long> innerCodes = Arrays.stream(innerCode.split("\\|")).map(Long::parseLong).distinct().collect(Collectors.toList());

                                                    if (!innerCodes.contains(orgIdP)) {
                                                        detailVO.setErrorMessage("当前项目名称和项目编码所在的项目不在所属组织下");
                                                    } else {
                                                        detailVO.setOrgId(orgVO.getId());
                                                        detailVO.setOrgCode(orgVO.getCode());
                                                        detailVO.setOrgName(orgVO.getName());
                                                    }
                                                }
                                            }
                                        } else {
                                            detailVO.setErrorMessage("根据项目名称和编码查询所在项目部信息失败");
                                        }
                                    } else {
                                        OrgVO orgVO = projectOrgVoMap.get(projectDepartmentId.toString());
                                        String innerCode = orgVO.getInnerCode();
                                        if (StringUtils.isEmpty(innerCode)) {
                                            detailVO.setErrorMessage("根据项目名称和项目编码查询所属组织失败");
                                        } else {
                                            List<Long> innerCodes = Arrays.stream(innerCode.split("\\|")).map(Long::parseLong).distinct().collect(Collectors.toList());

                                            if (!innerCodes.contains(orgIdP)) {
                                                detailVO.setErrorMessage("当前项目名称和项目编码所在的项目不在所属组织下");
                                            } else {
                                                detailVO.setOrgId(orgVO.getId());
                                                detailVO.setOrgCode(orgVO.getCode());
                                                detailVO.setOrgName(orgVO.getName());
                                            }
                                        }
                                    }

                                    // The project is cached even when the organisation check
                                    // failed, so the cache-hit path below rechecks the cached
                                    // department org and reports an error for that row.
                                    projectPoolVoMap.put(projectNameEx + "&" + projectCodeEx, projectPoolSetVO);
                                    detailVO.setProjectId(projectPoolSetVO.getId());
                                    detailVO.setProjectCode(projectPoolSetVO.getCode());
                                    detailVO.setProjectName(projectPoolSetVO.getName());
                                } else {
                                    detailVO.setErrorMessage("根据项目名称和项目编码查询项目失败");
                                }
                            } else {
                                detailVO.setErrorMessage("根据项目名称和项目编码查询项目失败");
                            }
                        } else {
                            ProjectPoolSetVO projectPoolSetVO = projectPoolVoMap.get(projectNameEx + "&" + projectCodeEx);
                            OrgVO orgVO = projectOrgVoMap.get(projectPoolSetVO.getProjectDepartmentId().toString());
                            // orgVO is null here when the department lookup failed for the row
                            // that cached the project.
                            if (orgVO == null || StringUtils.isEmpty(orgVO.getInnerCode())) {
                                detailVO.setErrorMessage("根据项目名称和项目编码查询所属组织失败");
                            } else if (!Arrays.stream(orgVO.getInnerCode().split("\\|")).map(Long::parseLong).collect(Collectors.toList()).contains(orgIdP)) {
                                detailVO.setErrorMessage("当前项目名称和项目编码所在的项目不在所属组织下");
                            } else {
                                detailVO.setOrgId(orgVO.getId());
                                detailVO.setOrgCode(orgVO.getCode());
                                detailVO.setOrgName(orgVO.getName());
                            }
                            detailVO.setProjectId(projectPoolSetVO.getId());
                            detailVO.setProjectCode(projectPoolSetVO.getCode());
                            detailVO.setProjectName(projectPoolSetVO.getName());
                        }
                    }
                    // 属性类别校验，不可为空，必须为收入或支出，其他为错误
                    if (StringUtils.isBlank(settlePropertyNameEx)) {
                        detailVO.setErrorMessage("属性类别不可为空");
                    } else if ("收入".equals(settlePropertyNameEx)) {
                        detailVO.setSettleProperty(1);
                        detailVO.setSettlePropertyName(settlePropertyNameEx);
                    } else if ("支出".equals(settlePropertyNameEx)) {
                        detailVO.setSettleProperty(0);
                        detailVO.setSettlePropertyName(settlePropertyNameEx);
                    } else {
                        detailVO.setErrorMessage("属性类别填写不正确");
                    }
                    // 合同甲方校验，不可为空，数据库中存在
                    if (StringUtils.isBlank(partyaNameEx)) {
                        detailVO.setErrorMessage("合同甲方不可为空");
                    } else {
                        // Party A is resolved as an organisation through the same cache as the
                        // parent org, so a name seen in either column is not queried again.
                        if (MapUtils.isEmpty(orgVOMap) || orgVOMap.get(partyaNameEx) == null) {
                            CommonResponse<OrgVO> orgVORes = orgApi.findByNameAndTenantId(partyaNameEx, tenantid);
                            if (orgVORes.isSuccess()) {
                                OrgVO orgVO = orgVORes.getData();
                                if (orgVO == null) {
                                    detailVO.setErrorMessage("根据合同甲方查询数据失败");
                                } else {
                                    orgVOMap.put(partyaNameEx, orgVO);
                                    detailVO.setPartyaId(orgVO.getId());
                                    detailVO.setPartyaName(orgVO.getName());
                                }
                            } else {
                                detailVO.setErrorMessage("根据合同甲方查询数据失败");
                            }
                        } else {
                            OrgVO orgVO = orgVOMap.get(partyaNameEx);
                            detailVO.setPartyaId(orgVO.getId());
                            detailVO.setPartyaName(orgVO.getName());
                        }
                    }
                    // 合同乙方校验，不可为空，数据库中存在
                    if (StringUtils.isBlank(partybNameEx)) {
                        detailVO.setErrorMessage("合同乙方不可为空");
                    } else {
                        // Party B is resolved as a supplier by name and cached under that name.
                        if (MapUtils.isEmpty(supplierVOMap) || supplierVOMap.get(partybNameEx) == null) {
                            CommonResponse<SupplierVO> supplierVORes = shareSupplierApi.findOneByName(partybNameEx, tenantid);
                            if (supplierVORes.isSuccess()) {
                                SupplierVO supplierVO = supplierVORes.getData();
                                if (supplierVO == null) {
                                    detailVO.setErrorMessage("根据合同乙方查询数据失败");
                                } else {
                                    supplierVOMap.put(partybNameEx, supplierVO);
                                    detailVO.setPartybId(supplierVO.getId());
                                    detailVO.setPartybName(supplierVO.getName());
                                }
                            } else {
                                detailVO.setErrorMessage("根据合同乙方查询数据失败");
                            }
                        } else {
                            SupplierVO supplierVO = supplierVOMap.get(partybNameEx);
                            detailVO.setPartybId(supplierVO.getId());
                            detailVO.setPartybName(supplierVO.getName());
                        }
                    }
                }
                // 结算类型校验 不可为空，根据有合同无合同选择对应的类型
                if (StringUtils.isBlank(sourceTypeNameEx)) {
                    detailVO.setErrorMessage("结算单类型不可为空");
                } else {
                    Integer contractFlag = detailVO.getContractFlag();
                    if (contractFlag != null && contractFlag == 0) {
                        if (!"临时设备结算".equals(sourceTypeNameEx) && !"零星费用结算".equals(sourceTypeNameEx)) {
                            detailVO.setErrorMessage("当前为无合同结算，结算单类型只能是临时设备结算或零星费用结算");
                        }
                    } else if (contractFlag != null && contractFlag == 1) {
                        if ("临时设备结算".equals(sourceTypeNameEx) || "零星费用结算".equals(sourceTypeNameEx)) {
                            detailVO.setErrorMessage("当前为无合同结算，结算单类型不能是临时设备结算或零星费用结算");
                        }
                    }

                    // An unknown name maps to "", which is reported as an invalid type.
                    String sourceType = getSourceTypeBySourceTypeName(sourceTypeNameEx);
                    if (StringUtils.isBlank(sourceType)) {
                        detailVO.setErrorMessage("结算单类型填写不正确");
                    } else {
                        detailVO.setSourceTypeName(sourceTypeNameEx);
                        detailVO.setSourceType(sourceType);
                    }

                    // The payment type follows the settlement name: sporadic fee rows get the
                    // material entry and temporary equipment rows the equipment entry.
                    if (contractFlag != null && contractFlag == 0) {
                        // 无合同付款类型
                        Map<String, Object> materialMap = payTypeNoContractMap.get("零星材料费用");
                        Map<String, Object> equipMap = payTypeNoContractMap.get("临时设备费用");
                        if ("零星费用结算".equals(sourceTypeNameEx)) {
                            detailVO.setPayTypeNoContractId(Long.parseLong(materialMap.get("id").toString()));
                            detailVO.setPayTypeNoContractCode(materialMap.get("code").toString());
                            detailVO.setPayTypeNoContractName(materialMap.get("name").toString());
                        } else if ("临时设备结算".equals(sourceTypeNameEx)) {
                            detailVO.setPayTypeNoContractId(Long.parseLong(equipMap.get("id").toString()));
                            detailVO.setPayTypeNoContractCode(equipMap.get("code").toString());
                            detailVO.setPayTypeNoContractName(equipMap.get("name").toString());
                        }
                    }
                }
                // 本次结算日期校验，不可为空，须为Excel日期数值
                if (StringUtils.isBlank(settleDateStrEx)) {
                    detailVO.setErrorMessage("本次结算日期不可为空");
                } else {
                    try {
                        detailVO.setSettleDate(HSSFDateUtil.getJavaDate(Double.parseDouble(settleDateStrEx)));
                    } catch (Exception e) {
                        detailVO.setErrorMessage("本次结算日期填写不正确");
                    }
                }
                // 本次结算金额校验 不可为空 不可小于0 必须是数字
                if (StringUtils.isBlank(curTaxMnyEx)) {
                    detailVO.setErrorMessage("本期结算金额不可为空");
                } else {
                    try {
                        BigDecimal curTaxMny = new BigDecimal(curTaxMnyEx);
                        if (curTaxMny.compareTo(BigDecimal.ZERO) < 0) {
                            detailVO.setErrorMessage("本期结算金额不可小于0");
                        } else {
                            detailVO.setCurTaxMny(curTaxMny);
                        }
                    } catch (Exception e) {
                        detailVO.setErrorMessage("本期结算金额必须为数字");
                    }
                }
                // 本次结算金额（无税） 校验 不可为空 不可小于0 必须是数字
                if (StringUtils.isBlank(curMnyEx)) {
                    detailVO.setErrorMessage("本期结算金额（无税）不可为空");
                } else {
                    try {
                        BigDecimal curMny = new BigDecimal(curMnyEx);
                        if (curMny.compareTo(BigDecimal.ZERO) < 0) {
                            detailVO.setErrorMessage("本期结算金额（无税）不可小于0");
                        } else {
                            detailVO.setCurMny(curMny);
                        }
                    } catch (Exception e) {
                        detailVO.setErrorMessage("本期结算金额（无税）必须为数字");
                    }
                }
                // Tax is derived rather than read: amount 113 and untaxed amount 100 give tax 13,
                // while 100 and 113 give a negative result and an error. A blank or non-numeric
                // amount makes the BigDecimal constructor throw, which lands in the catch.
                try {
                    // 本次结算税额 = 本次结算金额 - 本次结算金额（无税）
                    BigDecimal curTax = new BigDecimal(curTaxMnyEx).subtract(new BigDecimal(curMnyEx));
                    if (curTax.compareTo(BigDecimal.ZERO) < 0) {
                        detailVO.setErrorMessage("本期结算金额不可小于本期结算金额（无税）");
                    } else {
                        detailVO.setCurTax(curTax.abs());
                    }
                } catch (Exception e) {
                    detailVO.setErrorMessage("计算本期结算税额失败，本期结算金额和本期结算金额（无税）不可为空且必须为数字");
                }

                // 是否最终结算标识，不可为空，可选值是和否
                if (StringUtils.isBlank(ultimateFlagNameEx)) {
                    detailVO.setErrorMessage("是否最终结算不可为空");
                } else {
                    if ("是".equals(ultimateFlagNameEx)) {
                        detailVO.setUltimateFlag(1);
                        detailVO.setUltimateFlagName(ultimateFlagNameEx);
                    } else if ("否".equals(ultimateFlagNameEx)) {
                        detailVO.setUltimateFlag(0);
                        detailVO.setUltimateFlagName(ultimateFlagNameEx);
                    } else {
                        detailVO.setErrorMessage("是否最终结算填写不正确");
                    }
                }
                // 备注，可为空，长度不可超过100
                if (StringUtils.isNotBlank(memoEx) && memoEx.length() > 100) {
                    detailVO.setErrorMessage("备注长度不可大于100");
                } else {
                    detailVO.setMemo(memoEx);
                }

                // A row is saved only if no check set an error message; successful rows are marked
                // handleType 1.
                if (StringUtils.isBlank(detailVO.getErrorMessage())) {
                    detailVO.setHandleType(1);
                    detailVO.setHandleTypeName("是");
                    successList.add(detailVO);
                } else {
                    errorList.add(detailVO);
                }
            }
        }

        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);

        // 将可以新增的对象为新数据做保存
        List<SettlePoolEntity> sucEntityList = BeanMapper.mapList(successList, SettlePoolEntity.class);
        if (CollectionUtils.isNotEmpty(sucEntityList)) {
            for (SettlePoolEntity entity : sucEntityList) {
                // The VO copy is taken before the creator fields are set, and it is the data
                // handed to the bill code rule.
                SettlePoolVO saveOrUpdateVO = BeanMapper.map(entity, SettlePoolVO.class);
                entity.setCreateTime(new Date());

                UserContext userContext = sessionManager.getUserContext();

                entity.setCreateUserCode(userContext.getUserCode());
                entity.setCreateUserName(userContext.getUserName());

                // 增加编码
                BillCodeParam billCodeParam = new BillCodeParam();
                // contractFlag 0 selects the no-contract code rule and 1 the contract rule; with a
                // null flag the default BillCodeParam is sent.
                if (entity.getContractFlag() != null) {
                    if (entity.getContractFlag() == 0) {
                        billCodeParam = BillCodeParam.build(BILL_CODE_NO_CONTRACT, tenantid, saveOrUpdateVO);
                    } else {
                        billCodeParam = BillCodeParam.build(BILL_CODE, tenantid, saveOrUpdateVO);
                    }
                }

                CommonResponse<String> billCodeRes = billCodeApi.generateBillCode(billCodeParam);
                if (billCodeRes.isSuccess()) {
                    entity.setBillCode(billCodeRes.getData());
                } else {
                    // The exception comes before the batch save, so one failed code leaves every
                    // row of this import unsaved.
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
            }

            // 批量保存
            saveOrUpdateBatch(sucEntityList, sucEntityList.size(), false);
        }
        return CommonResponse.success(json);
    }

    /**
     * 为传输对象传入部分通过描述获得的字段数据
     *
     * @param detailVO              传输对象
     * @param contractPoolEntity    合同对象
     */
    private void setDetailVOPartData(ImportSettlePoolVO detailVO, ContractPoolEntity contractPoolEntity) {
        detailVO.setProjectId(contractPoolEntity.getProjectId());
        detailVO.setProjectCode(contractPoolEntity.getProjectCode());
        detailVO.setProjectName(contractPoolEntity.getProjectName());
        detailVO.setOrgId(contractPoolEntity.getOrgId());
        detailVO.setOrgCode(contractPoolEntity.getOrgCode());
        detailVO.setOrgName(contractPoolEntity.getOrgName());
        detailVO.setSettleProperty(contractPoolEntity.getContractProperty());
        detailVO.setPartyaId(contractPoolEntity.getPartyaId());
        detailVO.setPartyaName(contractPoolEntity.getPartyaName());
        detailVO.setPartybId(contractPoolEntity.getPartybId());
        detailVO.setPartybName(contractPoolEntity.getPartybName());
    }

    /**
     * 根据结算单名称返回结算单sourceType
     *
     * @param sourceTypeName 结算单名称
     *
     * @return 结算单sourceType
     */
    private String getSourceTypeBySourceTypeName(String sourceTypeName){
        String sourceType = "";
        switch (sourceTypeName){
            case "产值报量":
                sourceType = "product_value";
                break;
            case "对甲报量":
                sourceType = "product_value_first";
                break;
            case "劳务分包月度结算":
                sourceType = "labor_month";
                break;
            case "劳务分包节点结算":
                sourceType = "labor_node";
                break;
            case "劳务分包竣工结算":
                sourceType = "labor_final";
                break;
            case "专业分包月度结算":
                sourceType = "pro_month";
                break;
            case "专业分包节点结算":
                sourceType = "pro_node";
                break;
            case "专业分包竣工结算":
                sourceType = "pro_final";
                break;
            case "设备采购结算":
                sourceType = "equip_buy_in";
                break;
            case "混凝土采购结算":
                sourceType = "beton_buy_in";
                break;
            case "物资采购结算":
                sourceType = "material_buy_in";
                break;
            case "周转材租入结算":
                sourceType = "material_week_rent_in";
                break;
            case "设备租入结算":
                sourceType = "equip_rent_in";
                break;
            case "临时设备结算":
                sourceType = "temp_equip";
                break;
            case "零星费用结算":
                sourceType = "sporadic_material";
                break;
            case "大型设备安拆结算":
                sourceType = "big_equip_install_uninstall";
                break;
            case "诉讼费结算":
                sourceType = "law_cost";
                break;
            case "其他支出结算":
                sourceType = "other_out";
                break;
            case "其他收入结算":
                sourceType = "other_in";
                break;
            case "周转材租出结算（公司）":
                sourceType = "material_week_rent_out_company";
                break;
            case "周转材租入结算（公司）":
                sourceType = "material_week_rent_in_company";
                break;
            case "周转材采购结算（公司）":
                sourceType = "material_week_buy_in_company";
                break;
            case "设备组出结算（公司）":
                sourceType = "equip_rent_out_company";
                break;
            case "设备租入结算（公司）":
                sourceType = "equip_rent_in_company";
                break;
        }
        return sourceType;
    }

    @Override
    public BigDecimal fetchTotalProductValueTaxMny(Long projectId) {
        QueryWrapper<SettlePoolEntity> queryWrapper = Wrappers.query();
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper.eq("project_id", projectId);
        queryWrapper.eq("source_type", "product_value");
        queryWrapper.select("ifnull(sum(cur_tax_mny), 0) as total");
        Map<String, Object> resultMap = super.getMap(queryWrapper);
        if (resultMap.isEmpty()) {
            return BigDecimal.ZERO;
        }

        return new BigDecimal(resultMap.get("total").toString());
    }

    @Override
    public Map<String, Object> fetchTotalSettleTaxMny(Collection<Long> contractIds) {
        Map<String, Object> result = new HashMap<>();
        if (CollectionUtils.isEmpty(contractIds)) {
            throw new BusinessException("合同id集合不能为空");
        }

        QueryWrapper<SettlePoolEntity> queryWrapper = Wrappers.query();
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper.in("contract_id", contractIds);
        queryWrapper.groupBy("contract_id");
        queryWrapper.select("contract_id as contractId, ifnull(sum(cur_tax_mny), 0) as total");

        List<Map<String, Object>> resultMaps = super.listMaps(queryWrapper);
        if (CollectionUtils.isEmpty(resultMaps)) {
            return Collections.emptyMap();
        }

        for (Map<String, Object> map : resultMaps) {
            // GROUP BY yields one row per contract, so the containsKey check only matters if two
            // rows give the same key, in which case the first wins.
            if (!result.containsKey(map.get("contractId").toString())) {
                result.put(map.get("contractId").toString(), map.get("total").toString());
            }
        }

        return result;
    }

    @Override
    public Map<String, BigDecimal> queryContractsTotalSettleMny(QueryParam queryParam) {

        Map<String, Parameter> params = queryParam.getParams();
        List<String> settleType = new ArrayList<>();
        // 合同类型特殊处理
        if(null != params.get("contractType")){
            List<String> contractTypeList = new ArrayList<>();
            Object contractTypeObj = params.get("contractType").getValue();
            // A string value is split on commas; any other value is round-tripped through JSON
            // into a list of strings.
            if(contractTypeObj instanceof String){
                contractTypeList.addAll(Arrays.asList(params.get("contractType").getValue().toString().split(",")));
            } else {
                contractTypeList.addAll(JSONObject.parseArray(JSONObject.toJSONString(contractTypeObj), String.class));
            }

            ComplexParam cp1 = new ComplexParam();
            cp1.setLogic("and");
            // 专业分包合同，需要过滤结算类型
            if(contractTypeList.contains(ContractTypeEnum.专业分包合同.getTypeCode())){
                settleType.add(SettleSourceTypeEnum.专业分包最终结算.getCode());
                settleType.add(SettleSourceTypeEnum.专业分包月度结算.getCode());
                // Subcontract types are removed so they are matched only through their settlement
                // types, not again by contract_type. Material purchase and temporary equipment
                // stay in the list and are matched both ways.
                contractTypeList.remove(ContractTypeEnum.专业分包合同.getTypeCode());
            }
            if(contractTypeList.contains(ContractTypeEnum.劳务分包合同.getTypeCode())){
                settleType.add(SettleSourceTypeEnum.劳务分包最终结算.getCode());
                settleType.add(SettleSourceTypeEnum.劳务分包月度结算.getCode());
                contractTypeList.remove(ContractTypeEnum.劳务分包合同.getTypeCode());
            }
            if (contractTypeList.contains(ContractTypeEnum.物资采购合同.getTypeCode())){
                settleType.add(SettleSourceTypeEnum.零星材料结算.getCode());
            }
            if(contractTypeList.indexOf(ContractTypeEnum.临时设备.getTypeCode())>=0){
                settleType.add(SettleSourceTypeEnum.临时设备结算.getCode());
            }

            // When no settlement type was collected, the original contractType parameter stays in
            // place and no group is added.
            if(CollectionUtils.isNotEmpty(settleType)){
                ComplexParam cp3 = new ComplexParam();
                cp3.setLogic("or");
                cp3.getParams().put("source_type", new Parameter("in", StringUtils.join(settleType,",")));
                cp1.getComplexParams().add(cp3);
                queryParam.getComplexParams().add(cp1);

                if(CollectionUtils.isNotEmpty(contractTypeList)){
                    ComplexParam cp2 = new ComplexParam();
                    cp2.setLogic("or");
                    cp2.getParams().put("contract_type", new Parameter("in", StringUtils.join(contractTypeList,",")));
                    cp1.getComplexParams().add(cp2);
                }
                queryParam.getParams().remove("contractType");
            }
        }

        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");
        c1.getParams().put("source_type", new Parameter("ne", SettleSourceTypeEnum.诉讼费结算.getCode()));
        queryParam.getComplexParams().add(c1);

        List<SettlePoolEntity> settleList = super.queryList(queryParam, false);
        BigDecimal totalMny = null;
        Map<String, BigDecimal> resp = new HashMap<>();
        String tmpContractType = null;
        for(SettlePoolEntity entity : settleList){
            // Contract rows (contractFlag 1) use their contractType as the bucket. Other rows go
            // to the material purchase bucket when their source type is sporadic material, and to
            // the temporary equipment bucket otherwise.
            tmpContractType = Integer.valueOf(1).equals(entity.getContractFlag()) ? entity.getContractType() : (SettleSourceTypeEnum.零星材料结算.getCode().equals(entity.getSourceType())? ContractTypeEnum.物资采购合同.getTypeCode() : ContractTypeEnum.临时设备.getTypeCode());
            totalMny = resp.get(tmpContractType);
            if(null == totalMny){
                totalMny = BigDecimal.ZERO;
            }
            // For final settlements the parameter decides the contribution: with process
            // difference 20 and node difference 15, value "1" adds 20 and any other value adds 15.
            // A monthly row of 100 in the same bucket makes 120 or 115. The parameter is fetched
            // once per final row, and a failed or empty response aborts with BusinessException.
            if(SettleSourceTypeEnum.劳务分包最终结算.getCode().equals(entity.getSourceType()) || SettleSourceTypeEnum.专业分包最终结算.getCode().equals(entity.getSourceType())) {
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(FINISH_SETTLE_DIFFERENCE_CONFIG);
                if(!response.isSuccess() || response.getData() == null){
                    throw new BusinessException("获取完工单差额取值方式系统参数请求失败，失败原因：" + response.getMsg());
                }

                String valueData = response.getData().getValueData();
                if("1".equals(valueData)){
                    if(entity.getTotalProcessTaxDifference() != null){
                        totalMny = totalMny.add(entity.getTotalProcessTaxDifference());
                    }
                }else{
                    if(entity.getTotalNodeTaxDifference() != null){
                        totalMny = totalMny.add(entity.getTotalNodeTaxDifference());
                    }
                }

            }else{
                if(entity.getCurTaxMny() != null){
                    totalMny = totalMny.add(entity.getCurTaxMny());
                }
            }
            resp.put(tmpContractType, totalMny);

        }

        SettlePoolVO settleVO = new SettlePoolVO();
        settleVO.setCurTaxMny(totalMny);
        return resp;
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        Map<String, Object> resp = new HashMap<>();
        Map<String, Object> rs = poolMapper.countSettleInfo(paramMap);
        if (null == rs){
            rs = new HashMap<>();
        }
        resp.put("total", null == rs.get("total") ? 0 :  Integer.valueOf( rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }

    @Override
    public List<ContractSettleReportVO> pageList(Map<String, Object> paramMap) {
        return poolMapper.pageList(paramMap);
    }
}
