/*
 * Exposes HTTP endpoints for risk identification records: single and batch save, detail lookup,
 * deletion, paged listing, Excel export and a paged reference lookup. Saves compare the incoming
 * record with the stored one and write a history row whose pid points at the main record's id,
 * describing which opinion, confirmed risk level or status values changed. New records get an id
 * from IdWorker before anything is written, so their history row can reference it. The save and
 * detail paths reload the record through the service and sort its history newest first by create
 * time. The list, export, reference and delete paths filter by the tenant taken from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.RiskIdentifiEntity;
import com.lorlalio.business.pro.income.bean.RiskIdentifiHisEntity;
import com.lorlalio.business.pro.income.enums.RiskStatusEnum;
import com.lorlalio.business.pro.income.service.IRiskIdentifiAgentService;
import com.lorlalio.business.pro.income.service.IRiskIdentifiHisService;
import com.lorlalio.business.pro.income.service.IRiskIdentifiService;
import com.lorlalio.business.pro.income.vo.RiskIdentifiHisVO;
import com.lorlalio.business.pro.income.vo.RiskIdentifiVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName RiskIdentifiController
 * @Description: 风险识别表
 **/
@Controller
@RequestMapping("riskIdentifi")
public class RiskIdentifiController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code API when saveOrUpdate creates a new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Main record persistence; its selectById result carries the history list that the read paths
     * sort.
     */
    @Autowired
    private IRiskIdentifiService service;

    /**
     * Writes and reads the history rows, which link to a main record through pid.
     */
    @Autowired
    private IRiskIdentifiHisService hisService;

    @Autowired
    private IRiskIdentifiAgentService agentService;

    @Autowired
    private IUserApi userApi;

    /**
     * Supplies the user context whose authorized org ids narrow queryList.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * @param saveOrUpdateVO
     * @Description 保存或修改
     * @Method saveOrUpdate
     * @Return CommonResponse<RiskIdentifiVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RiskIdentifiVO> saveOrUpdate(@RequestBody RiskIdentifiVO saveOrUpdateVO) {
        RiskIdentifiEntity entity = BeanMapper.map(saveOrUpdateVO, RiskIdentifiEntity.class);
        // Resolves the current user, whose name starts every history text; a missing user aborts
        // before anything is written.
        Long userid = InvocationInfoProxy.getUserid();
        CommonResponse<UserVO> userByUserId = userApi.findUserByUserId(userid);
        UserVO userVO = userByUserId.getData();
        if (userVO == null) {
            throw new BusinessException("用户不存在！");
        }
        // Treated as an update only when the id is present, non-zero and the row state is not add;
        // otherwise a new id is generated below, replacing any id the client sent.
        if (entity.getId() != null && entity.getId() != 0 && !"add".equals(entity.getRowState())) {
            // Drops any history list the client supplied before the entity is saved.
            entity.setRiskIdentifiHisList(null);
            String riskOpinion = entity.getRiskOpinion();
            String riskLevelAgain = entity.getRiskLevelAgain();
            Integer status = entity.getStatus();
            // Loads the stored row to compare against; if none exists no history is written, but
            // the save after this branch still runs.
            RiskIdentifiEntity oldRiskEntity = service.getOne(new QueryWrapper<RiskIdentifiEntity>().lambda().eq(RiskIdentifiEntity::getId, entity.getId()));
            if (oldRiskEntity != null) {
                String recordStr = "";
                String oldRiskOpinion = oldRiskEntity.getRiskOpinion();
                String oldRiskLevelAgain = oldRiskEntity.getRiskLevelAgain();
                Integer oldStatus = oldRiskEntity.getStatus();
                // Each changed field appends one segment; a null incoming value counts as
                // unchanged. For example, opinion A changed to B with level and status unchanged
                // yields a single segment naming the user, A and B.
                if (riskOpinion != null && !riskOpinion.equals(oldRiskOpinion)) {
                    recordStr += userVO.getUserName() +"将意见由【" + oldRiskOpinion + "】改为【" + riskOpinion + "】;";
                }
                if (riskLevelAgain != null && !riskLevelAgain.equals(oldRiskLevelAgain)) {
                    recordStr += userVO.getUserName() +"将确认风险等级由【" + oldRiskLevelAgain + "】改为【" + riskLevelAgain + "】;";
                }
                if (status != null && !oldStatus.equals(status)) {
                    // Status codes appear in the history text as RiskStatusEnum names, not raw
                    // codes.
                    recordStr += userVO.getUserName() +"将状态由【" + RiskStatusEnum.getByCode(oldStatus).getName() + "】改为【" + RiskStatusEnum.getByCode(status).getName() + "】;";
                }
                if (recordStr.length() > 0) {
                    // The history row snapshots the old values, gets its own id on save, points to
                    // the record through pid, and has its audit fields cleared so the stored
                    // record's values are not carried over.
                    RiskIdentifiHisEntity hisEntity = BeanMapper.map(oldRiskEntity, RiskIdentifiHisEntity.class);
                    hisEntity.setOperationRecord(recordStr);
                    hisEntity.setId(null);
                    hisEntity.setPid(oldRiskEntity.getId());
                    hisEntity.setCreateTime(null);
                    hisEntity.setCreateUserCode(null);
                    hisEntity.setUpdateTime(null);
                    hisEntity.setUpdateUserCode(null);
                    hisService.saveOrUpdate(hisEntity);
                }
            }
        } else {
            // Requests a bill code for the new record and stops with an error if the bill code API
            // reports failure.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Both branches run the same steps: generate the id first so the history pid can
            // reference it, write the history row, then insert the record.
            if (entity.getAgentId() != null && entity.getAgentId() != 0) {
                entity.setId(IdWorker.getId());
                RiskIdentifiHisEntity hisEntity = BeanMapper.map(entity, RiskIdentifiHisEntity.class);
                hisEntity.setId(null);
                hisEntity.setPid(entity.getId());
                hisEntity.setOperationRecord(userVO.getUserName()+"导入风险;");
                hisService.saveOrUpdate(hisEntity);
                service.save(entity);
            } else {
                entity.setId(IdWorker.getId());
                RiskIdentifiHisEntity hisEntity = BeanMapper.map(entity, RiskIdentifiHisEntity.class);
                hisEntity.setId(null);
                hisEntity.setPid(entity.getId());
                hisEntity.setOperationRecord(userVO.getUserName()+"导入风险;");
                hisService.saveOrUpdate(hisEntity);
                service.save(entity);
            }
        }
        // Runs after either branch; for a new record this follows the insert above, for an update
        // it is the only write of the record.
        service.saveOrUpdate(entity, false);
        // Reloads the record so the response carries the history list as the service builds it,
        // including the row just written.
        entity = service.selectById(entity.getId());
        List<RiskIdentifiHisEntity> riskIdentifiHisList = entity.getRiskIdentifiHisList();
        // Sorts history newest first; the comparator compares o2 to o1 to get descending order.
        riskIdentifiHisList.sort((o1, o2) -> o2.getCreateTime().compareTo(o1.getCreateTime()));
        RiskIdentifiVO vo = BeanMapper.map(entity, RiskIdentifiVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @Description 查询详情数据
     * @Method queryDetail
     * @Return CommonResponse<RiskIdentifiVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RiskIdentifiVO> queryDetail(Long id) {
        // Loads the record with its history through the service and sorts the history by create
        // time descending, matching what saveOrUpdate returns.
        RiskIdentifiEntity entity = service.selectById(id);
        List<RiskIdentifiHisEntity> riskIdentifiHisList = entity.getRiskIdentifiHisList();
        riskIdentifiHisList.sort((o1, o2) -> o2.getCreateTime().compareTo(o1.getCreateTime()));
        RiskIdentifiVO vo = BeanMapper.map(entity, RiskIdentifiVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @Description 删除数据信息
     * @Method delete
     * @Return CommonResponse<String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RiskIdentifiVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (RiskIdentifiVO vo : vos) {
            }
            // Checks that every distinct id belongs to the current tenant: the count of matching
            // rows must equal the number of distinct ids, so ids 1, 2, 2 become [1, 2] and exactly
            // two matching rows are required.
            List<Long> ids = vos.stream().map(BaseVO::getId).distinct().collect(Collectors.toList());
            QueryWrapper<RiskIdentifiEntity> wrapper = new QueryWrapper<RiskIdentifiEntity>().in("id", ids).eq("tenant_id", InvocationInfoProxy.getTenantid());
            if (service.count(wrapper) != ids.size()) {
                throw new BusinessException("无权删除所选数据！");
            }
        }
        // Removes using every id from the request, duplicates included; true is passed through to
        // the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @Description 分页查询列表数据
     * @Method queryList
     * @Return CommonResponse<IPage<RiskIdentifiVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RiskIdentifiVO>> queryList(@RequestBody QueryParam param) {
        List<String> fieldNames= param.getFuzzyFields();
        // Overwrites any tenantId filter the client sent with the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // When the user context lists authorized org ids as a comma separated string, their
        // children are fetched; otherwise the children of the current org are used. Either call
        // throws through getRespData if the org API reports failure.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Splits the returned organizations by type: type 5 goes to departmentIds, every other
        // type to commonOrgIds.
        orgVOList.stream().forEach(org->{
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // The orgId filter uses the non-type-5 ids when there are any and falls back to the type-5
        // ids only when none exist; with no orgs returned, no orgId filter is added. Either put
        // replaces a client-sent orgId filter.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<RiskIdentifiEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current, size and total, swapping entity records for
        // VOs.
        IPage<RiskIdentifiVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RiskIdentifiVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the payload of an API response, throwing a BusinessException with errMsg, or a
     * default message when errMsg is blank, if isMustSuc is set and the response failed; with
     * isMustSuc false the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @param param
     * @param response
     * @Description Excel导出
     * @Method excelExport
     * @Return void
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fieldNames = param.getFuzzyFields();
        // Uses the tenant_id key for the tenant filter, while queryList and refRiskIdentifiData
        // use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Fixes page index 1 and size -1 before querying, overriding whatever paging the client
        // sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, limits orgId to all children of the current org regardless of type or
        // authorized org ids, and reads the response data without checking success.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RiskIdentifiEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // Passes the records under the key records to ExcelExport, which writes the workbook to
        // the HTTP response.
        ExcelExport.getInstance().export("RiskIdentifi-export.xlsx", beans, response);
    }

    /**
     * TODO<参照风险识别数据>.
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refRiskIdentifiData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RiskIdentifiVO>> refRiskIdentifiData(@RequestParam Integer pageNumber, @RequestParam Integer  pageSize,
                                                                 String condition, String searchObject, String searchText) {
        // Builds the query only from the request parameters plus a tenant filter; no org
        // restriction is applied here.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject paramObject = JSONObject.parseObject(condition);
        }
        IPage<RiskIdentifiEntity> page = service.queryPage(param, false);
        IPage<RiskIdentifiVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RiskIdentifiVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Applies the per-record history logic of saveOrUpdate to each element, then saves the whole
     * list and returns each record with its own history attached. No bill code is requested here,
     * and new records without an agent id get a different operation text from those with one.
     */
    @RequestMapping(value ="saveOrUpdateBatch", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<RiskIdentifiVO>> saveOrUpdateBatch(@RequestBody List<RiskIdentifiVO> riskIdentifiList){
        List<RiskIdentifiEntity> entityList = BeanMapper.mapList(riskIdentifiList, RiskIdentifiEntity.class);
        Long userid = InvocationInfoProxy.getUserid();
        CommonResponse<UserVO> userByUserId = userApi.findUserByUserId(userid);
        UserVO userVO = userByUserId.getData();
        if (userVO == null) {
            throw new BusinessException("用户不存在！");
        }
        for (RiskIdentifiEntity riskIdentifiEntity : entityList) {
            // Unlike saveOrUpdate, an id of zero still counts as an update here as long as the row
            // state is not add.
            if (riskIdentifiEntity.getId() != null && !"add".equals(riskIdentifiEntity.getRowState())) {
                riskIdentifiEntity.setRiskIdentifiHisList(null);
                String riskOpinion = riskIdentifiEntity.getRiskOpinion();
                String riskLevelAgain = riskIdentifiEntity.getRiskLevelAgain();
                Integer status = riskIdentifiEntity.getStatus();
                // Each record is compared with its own stored row, so a batch of n updates issues
                // n lookups before the batch save.
                RiskIdentifiEntity oldRiskEntity = service.getOne(new QueryWrapper<RiskIdentifiEntity>().lambda().eq(RiskIdentifiEntity::getId, riskIdentifiEntity.getId()));
                if (oldRiskEntity != null) {
                    String recordStr = "";
                    String oldRiskOpinion = oldRiskEntity.getRiskOpinion();
                    String oldRiskLevelAgain = oldRiskEntity.getRiskLevelAgain();
                    Integer oldStatus = oldRiskEntity.getStatus();
                    if (riskOpinion != null && !riskOpinion.equals(oldRiskOpinion)) {
                        recordStr += userVO.getUserName() +"将意见由【" + oldRiskOpinion + "】改为【" + riskOpinion + "】;";
                    }
                    if (riskLevelAgain != null && !riskLevelAgain.equals(oldRiskLevelAgain)) {
                        recordStr += userVO.getUserName() +"将确认风险等级由【" + oldRiskLevelAgain + "】改为【" + riskLevelAgain + "】;";
                    }
                    if (status != null && !oldStatus.equals(status)) {
                        recordStr += userVO.getUserName() +"将状态由【" + RiskStatusEnum.getByCode(oldStatus).getName() + "】改为【" + RiskStatusEnum.getByCode(status).getName() + "】;";
                    }
                    if (recordStr.length() > 0) {
                        RiskIdentifiHisEntity hisEntity = BeanMapper.map(oldRiskEntity, RiskIdentifiHisEntity.class);
                        hisEntity.setOperationRecord(recordStr);
                        hisEntity.setId(null);
                        hisEntity.setPid(oldRiskEntity.getId());
                        hisEntity.setCreateTime(null);
                        hisEntity.setCreateUserCode(null);
                        hisEntity.setUpdateTime(null);
                        hisEntity.setUpdateUserCode(null);
                        hisService.saveOrUpdate(hisEntity);
                    }
                }
            } else {
                // The two branches differ only in the operation text written to history.
                if (riskIdentifiEntity.getAgentId() != null && riskIdentifiEntity.getAgentId() != 0) {
                    riskIdentifiEntity.setId(IdWorker.getId());
                    RiskIdentifiHisEntity hisEntity = BeanMapper.map(riskIdentifiEntity, RiskIdentifiHisEntity.class);
                    hisEntity.setId(null);
                    hisEntity.setPid(riskIdentifiEntity.getId());
                    hisEntity.setOperationRecord(userVO.getUserName()+"导入风险;");
                    hisService.saveOrUpdate(hisEntity);
                    service.save(riskIdentifiEntity);
                } else {
                    riskIdentifiEntity.setId(IdWorker.getId());
                    RiskIdentifiHisEntity hisEntity = BeanMapper.map(riskIdentifiEntity, RiskIdentifiHisEntity.class);
                    hisEntity.setId(null);
                    hisEntity.setPid(riskIdentifiEntity.getId());
                    hisEntity.setOperationRecord(userVO.getUserName()+"新增风险;");
                    hisService.saveOrUpdate(hisEntity);
                    service.save(riskIdentifiEntity);
                }
            }
        }
        // Saves the whole list after the per-record history writes and inserts above.
        service.saveOrUpdateBatch(entityList);
        List<RiskIdentifiVO> riskIdentifiVOS = BeanMapper.mapList(entityList, RiskIdentifiVO.class);
        List<Long> riskIdentifiIdList = riskIdentifiVOS.stream().map(BaseVO::getId).collect(Collectors.toList());
        // Fetches every history row with dr 0 for all returned ids in one query, instead of one
        // query per record.
        List<RiskIdentifiHisEntity> list = hisService.list(new QueryWrapper<RiskIdentifiHisEntity>().lambda().eq(RiskIdentifiHisEntity::getDr, 0).in(RiskIdentifiHisEntity::getPid, riskIdentifiIdList));
        // When no history rows are found, the VOs keep their mapped history list and row state
        // unchanged.
        if (list != null && list.size() > 0) {
            List<RiskIdentifiHisVO> riskIdentifiHisVOS = BeanMapper.mapList(list, RiskIdentifiHisVO.class);
            for (RiskIdentifiVO riskIdentifiVO : riskIdentifiVOS) {
                // Clears row state in the response so the returned VOs no longer carry the value
                // that chose the insert branch.
                riskIdentifiVO.setRowState(null);
                // Gives each VO only the history rows whose pid matches its id, then sorts them
                // newest first.
                riskIdentifiVO.setRiskIdentifiHisList(riskIdentifiHisVOS.stream().filter(his -> his.getPid().equals(riskIdentifiVO.getId())).collect(Collectors.toList()));
                riskIdentifiVO.getRiskIdentifiHisList().sort((o1, o2) -> o2.getCreateTime().compareTo(o1.getCreateTime()));
            }
        }
        return CommonResponse.success("", riskIdentifiVOS);
    }
}
