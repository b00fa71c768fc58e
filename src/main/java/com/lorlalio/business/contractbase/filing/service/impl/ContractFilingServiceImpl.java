/*
 * Saves contract filing records and keeps the source business system's filing state in step with
 * them, over HTTP. A new filing is rejected when its contract already has a row with dr equal to
 * 0; otherwise it gets a generated bill code and tenant, is saved, and then updateFilingStatus
 * posts the new status to each source bill type's project. queryContractDetail reads a filing type
 * configuration and uses it to fetch the contract record from a remote query endpoint. Both remote
 * paths copy the "authority" header from the current servlet request, so they must run on a thread
 * bound to an HTTP request.
 */
package com.lorlalio.business.contractbase.filing.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.filing.entity.ContractFilingEntity;
import com.lorlalio.business.contractbase.filing.entity.FilingTypeEntity;
import com.lorlalio.business.contractbase.filing.enums.FilingBillTypeEnum;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.filing.mapper.ContractFilingMapper;
import com.lorlalio.business.contractbase.filing.service.IContractFilingService;
import com.lorlalio.business.contractbase.filing.service.IFilingTypeService;
import com.lorlalio.business.contractbase.filing.vo.ContractFilingVO;
import com.lorlalio.business.contractbase.filing.vo.FilingTypeVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import io.seata.spring.annotation.GlobalTransactional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("contractFilingService")
public class ContractFilingServiceImpl extends BaseServiceImpl<ContractFilingMapper, ContractFilingEntity> implements IContractFilingService {


    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Prefix joined directly with a project name and a path, with no separator added, so the
     * configured value must already end where the project name begins.
     */
    @Value("${common.env.base-host}")
     private String BaseHost;

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
   private IAttachmentApi attachmentApi;
    @Autowired
    private IFilingTypeService filingTypeService;


    /**
     * Runs under a Seata global transaction and stops at the first failing bill type, so bill
     * types after it in the list are never posted.
     */
    @GlobalTransactional(rollbackFor = {Exception.class}, name = "ContractFilingServiceImpl_updateFilingStatus")
    @Override
    public void updateFilingStatus(ContractFilingEntity contractFilingVO, Integer status,Integer refStatus) {
        logger.error("修改归档 入参:{}", JSONObject.toJSONString(contractFilingVO));
        // One remote call per comma-separated bill type code; for example "A,B" gives two calls,
        // and "A," gives one because split drops trailing empty strings.
        String[] billTypeCodes = contractFilingVO.getUpdateBillType().split(",");
        CommonResponse<MdReferVO> mdRefResp = null;
        String tableName = null , projectName = null;
        for(String billType:billTypeCodes){
            // Metadata supplies the table name sent to the remote side and the project name that
            // selects the target URL.
            mdRefResp = billTypeApi.queryMetadataByBillType(billType);
            if (!mdRefResp.isSuccess()) {
                logger.error("更新单据归档状态失败, 归档单据-{}，查询元数据结果-{}", JSONObject.toJSONString(contractFilingVO), JSONObject.toJSONString(mdRefResp));
                throw new BusinessException("保存失败，更新单据归档状态失败！");
            }
            tableName = mdRefResp.getData().getTableName();
            projectName = mdRefResp.getData().getProjectName();
            logger.info("x项目名称{}",projectName);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tableName", tableName);
            params.put("billId", contractFilingVO.getSourceId());
            Map fields = new HashMap();
            Map tableNames = new HashMap();
            // The same status value goes to change_filing_status when the filing type name
            // contains 变更 and to filing_status otherwise; filing_ref always receives refStatus.
            if(contractFilingVO.getFilingTypeName().indexOf("变更")>=0){
                tableNames.put("filingStatus", "change_filing_status");
            }else{
                tableNames.put("filingStatus", "filing_status");
            }
            fields.put("filingStatus",status);
            tableNames.put("filingRef","filing_ref");
            fields.put("filingRef", refStatus);
            // fields maps logical keys to values and tableNames maps the same keys to column
            // names, so both maps must use identical keys.
            params.put("fields", fields);
            params.put("tableNames", tableNames);
            String authority = null;
            ServletRequestAttributes requestAttributes =( ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
            // Throws NullPointerException when no request is bound to the current thread, for
            // example when called from a background job.
            HttpServletRequest request = Objects.requireNonNull(requestAttributes).getRequest();
            logger.info("获取的请求头 authority：{}",StringUtils.isNotBlank(request.getHeader("authority")) ? "******" : null);
            // When the incoming header is blank, authority stays null and that null is what the
            // outgoing header call receives.
            if(StringUtils.isNotBlank(request.getHeader("authority"))){
                authority = request.getHeader("authority");
            }
            // 携带当前请求的authority请求头调用业务系统
            String url = BaseHost+projectName+"/commonUpdate/updateFilingStatus";
            String response = HttpUtil.createRequest(Method.POST, url).header("authority", authority).body(JSON.toJSONString(params)).timeout(10000).execute().body();
            // An empty body fails here with IllegalArgumentException, which rollbackFor Exception
            // still covers.
            Assert.hasLength(response, "归档修改状态请求失败，返回结果为空！");
            logger.info("调用业务系统url-{}，param-{}，结果：{}", url, JSON.toJSONString(params, new SerializerFeature[]{SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue}),response);
            // Parsed as a raw CommonResponse; only the success flag and message are read.
            CommonResponse<String> commonResponse = JSON.parseObject(response, CommonResponse.class);
            if (!commonResponse.isSuccess()) {
                logger.error("修改归档状态，请求「成功」，返回结果「失败」：{}！",commonResponse.getMsg());
                throw new BusinessException("修改归档状态，请求「成功」，返回结果「失败」："+commonResponse.getMsg());
            }
        }
    }

    /**
     * An existing record (id set) skips the duplicate check, code generation and remote status
     * update and is only saved.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public ContractFilingVO saveOrUpdateFilingVO(ContractFilingVO saveorUpdateVO) {
        ContractFilingEntity entity = BeanMapper.map(saveorUpdateVO , ContractFilingEntity.class);
        if(null ==entity.getId()){
            QueryWrapper<ContractFilingEntity> query = new QueryWrapper<ContractFilingEntity>();
            query.eq("contract_id",entity.getContractId());
            // Any existing row for the same contract with dr equal to 0 blocks creation, so a
            // contract can hold at most one such filing.
            query.eq("dr",0);
            long count = super.count(query);
            if(count>0){
                logger.info("当前{}合同已存在生效的归档单 " , entity.getContractName());
                throw new BusinessException("一个合同下只能有一个归档单， 请更换合同！");
            }

            logger.info("测试单{}",entity.getFilingTypeInnerCode());
            logger.info("获取编码请求参数 --BILL_CODE{}/n --InvocationInfoProxy.getTenantid()--{}/n saveorUpdateVO--{}",
                    FilingBillTypeEnum.getByName(entity.getFilingTypeInnerCode()).getTypeCode(), InvocationInfoProxy.getTenantid(),
                    JSONObject.toJSONString(saveorUpdateVO));
            // The inner code is resolved through FilingBillTypeEnum.getByName to the bill type
            // code used for numbering, together with the tenant and the whole incoming VO.
            BillCodeParam billCodeParam = BillCodeParam.build(FilingBillTypeEnum.getByName(entity.getFilingTypeInnerCode()).getTypeCode(),
                    InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                logger.info("获取编码请求成功 结果失败--{}",JSONObject.toJSONString(billCode));
                throw new BusinessException("网络错误 获取编码失败！");
            }
            entity.setBillCode(billCode.getData());
            // Tenant is set only on creation; updates keep whatever tenant the mapped VO carries.
            entity.setTenantId(InvocationInfoProxy.getTenantid());
        }
        super.saveOrUpdate(entity, false);
        // Tests the incoming VO rather than entity, because entity is the object that was just
        // saved.
        if(null == saveorUpdateVO.getId()){
            // The source bill is marked 归档中 with filing_ref 1 after the local save, so a remote
            // failure throws and rolls the save back. Because this is called on this, it runs inside
            // this method's @Transactional rather than through the proxy.
            updateFilingStatus(entity, FilingStatusEnum.归档中.getTypeCode(),1);
        }
        // The returned VO includes the generated bill code for new records.
        return BeanMapper.map(entity , ContractFilingVO.class);
    }

    /**
     * 查询合同详情
     */
    @Override
    public JSONObject queryContractDetail(String contractId, String contractSubType) {
        String authority = null;
        //获取子类型
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractSubType", new Parameter("eq", contractSubType));
        List<FilingTypeEntity> typeEntityList = filingTypeService.queryList(queryParam);
        // Fails on no match or a null first element; when several types match, the first one
        // returned is used.
        if (CollectionUtils.isEmpty(typeEntityList) || null == typeEntityList.get(0)) {
            throw new BusinessException("获取归档类型失败，请检查参数-contractSubType！");
        }
        FilingTypeEntity typeEntity = typeEntityList.get(0);
        logger.info("获取归档信息成功：typeEntity：{}", JSONObject.toJSONString(typeEntity));
        // Columns, database, table and project all come from the filing type row, so the caller
        // can only choose the id.
        String columns = typeEntity.getQueryColumns();
        String databaseName = typeEntity.getQueryDatabaseName();
        String tableName = typeEntity.getQueryTableName();
        long id;
        try {
            // trimToEmpty turns null into "", which parseLong rejects, so a null, blank or
            // non-numeric id becomes a BusinessException; for example "  42 " parses to 42 and
            // produces the parameter "id=42".
            id = Long.parseLong(StringUtils.trimToEmpty(contractId));
        } catch (NumberFormatException e) {
            throw new BusinessException("查询合同详情失败，请检查参数-contractId！");
        }
        String parameter = "id="+id;

        ServletRequestAttributes requestAttributes =( ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = Objects.requireNonNull(requestAttributes).getRequest();
        logger.info("获取的请求头 authority：{}",StringUtils.isNotBlank(request.getHeader("authority")) ? "******" : null);
        if(StringUtils.isNotBlank(request.getHeader("authority"))){
            authority = request.getHeader("authority");
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("columns",columns);
        params.put("databaseName",databaseName);
        params.put("parameter",parameter);
        params.put("tableName",tableName);
        // The project name is sent in the body and is also used below to build the URL.
        params.put("projectName",typeEntity.getQueryProjectName());
        logger.info("查询参数 params：{}",JSONObject.toJSONString(params));
        // 携带当前请求的authority请求头调用业务系统
        String url = BaseHost+ typeEntity.getQueryProjectName() + "/pubQuery/queryBillMap";
        String response = HttpUtil.createRequest(Method.POST, url).header("authority", authority).body(JSON.toJSONString(params)).timeout(10000).execute().body();
        Assert.hasLength(response, "合同请求失败，返回结果为空！");
        logger.info("调用业务系统url-{}，param-{}，结果：{}", url, JSON.toJSONString(params, new SerializerFeature[]{SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue}),response);
        // data is read as a JSONObject whose "data" entry becomes the returned record; that record
        // is null when the key is absent.
        CommonResponse<com.alibaba.fastjson.JSONObject> commonResponse = JSON.parseObject(response, CommonResponse.class);
        if (!commonResponse.isSuccess()) {
            logger.error("请求「成功」，返回结果「失败」：{}！",commonResponse);
            throw new BusinessException("请求「成功」，返回结果「失败」："+commonResponse);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("record",commonResponse.getData().get("data")) ;
        jsonObject.put("filingType",BeanMapper.map(typeEntity , FilingTypeVO.class));
        return  jsonObject;
    }

    public void queryFilingDataRef(){


    }

}
