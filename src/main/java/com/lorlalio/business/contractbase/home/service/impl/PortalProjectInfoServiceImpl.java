/*
 * Pushes portal project records to two external HTTP endpoints, updates stored records from
 * spreadsheet uploads, maps group codes to project codes, and runs filtered list queries that turn
 * dictionary names into ids and back. Both push methods turn the view object into an upload
 * object, format its date fields as yyyy-MM-dd text, and wrap it in the nested ESB, DATA,
 * DATAINFOS, DATAINFO envelope. Each push opens its own HTTP client and closes it in a finally
 * block. The response is read back along that same path. The class keeps no mutable state of its
 * own beyond injected configuration and API clients, so no call order is needed between methods.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.bo.UploadProjectBo;
import com.lorlalio.business.contractbase.home.mapper.PortalProjectInfoMapper;
import com.lorlalio.business.contractbase.home.service.IMainDataDictionaryService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.business.contractbase.home.vo.MainDataDictionaryVO;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.api.IShareCustomerApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Bean registered under an explicit name. It inherits list, updateBatchById and baseMapper from
 * the generic base service, typed by the project mapper and entity.
 */
@Service("portalProjectInfoService")
public class PortalProjectInfoServiceImpl extends BaseServiceImpl<PortalProjectInfoMapper, PortalProjectInfoEntity> implements IPortalProjectInfoService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Endpoint used only by uploadProject. The request carries API_TOKEN in an API-TOKEN header.
     */
    @Value("${ZJHDXM.url}")
    private String url;

    @Value("${ZJHDXM.API-TOKEN}")
    private String API_TOKEN;

    /**
     * Endpoint used only by uploadJTProject. The request carries usercode and password as plain
     * request headers.
     */
    @Value("${ZJHDJTXM.url}")
    private String jtUrl;

    @Value("${ZJHDJTXM.usercode}")
    private String usercode;

    @Value("${ZJHDJTXM.password}")
    private String password;

    @Autowired
    private IShareCustomerApi shareCustomerApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * Looked up by category name during the spreadsheet import. Each returned entry's name is
     * compared with a cell and its id is stored.
     */
    @Autowired
    private IMainDataDictionaryService mainDataDictionaryService;


    /**
     * Posts one project in the envelope and follows data.result.ESB.DATA.DATAINFOS.DATAINFO[0] in
     * the reply. If SYNRESULT is present, the success literal gives a success carrying CODE, and
     * any other value gives an error that includes that text. If SYNRESULT is absent, the method
     * falls through and returns success with the raw reply text. Any exception gives a generic
     * error.
     */
    @Override
    public CommonResponse<String> uploadProject(PortalProjectInfoVO vo) {
        System.out.println("vo:"+JSONObject.toJSONString(vo));
        // A new formatter is built on every call rather than shared, since SimpleDateFormat keeps
        // internal state between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject dataInfoJson = new JSONObject();
        JSONObject dataInfosJson = new JSONObject();
        JSONObject dataJson = new JSONObject();
        JSONObject esbJson = new JSONObject();
        // The setters below overwrite whatever the mapping put in these fields. The five date
        // fields become yyyy-MM-dd strings, or null when the source date is null.
        UploadProjectBo bo = BeanMapper.map(vo, UploadProjectBo.class);
        bo.setDesc23(vo.getDesc23() != null ? sdf.format(vo.getDesc23()) : null);
        bo.setDesc33(vo.getDesc33() != null ? sdf.format(vo.getDesc33()) : null);
        bo.setDesc34(vo.getDesc34() != null ? sdf.format(vo.getDesc34()) : null);
        bo.setDesc35(vo.getDesc35() != null ? sdf.format(vo.getDesc35()) : null);
        bo.setDesc36(vo.getDesc36() != null ? sdf.format(vo.getDesc36()) : null);
        // The remote record is keyed by the group code (jtCode), not by the local project code.
        bo.setCode(vo.getJtCode());
        bo.setDesc1(vo.getName());
        bo.setDesc11(vo.getProjectStateName());
        bo.setDesc20(vo.getProjectLevelName());
        bo.setDesc49(vo.getGpmDomesticOrOverseas());
        bo.setDesc2(vo.getShortName());
        System.out.println("bo:"+JSONObject.toJSONString(bo));
        // Resulting body shape: {"ESB":{"DATA":{"DATAINFOS":{"DATAINFO":[bo]}}}}. The array always
        // has exactly one element, which is why the reply is read only at index 0.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(bo);
        dataInfoJson.put("DATAINFO",jsonArray);
        dataInfosJson.put("DATAINFOS",dataInfoJson);
        dataJson.put("DATA",dataInfosJson);
        esbJson.put("ESB",dataJson);
        // A fresh default client is used for each call. Both it and the response are released in
        // the finally block, on every path including the early returns inside try.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        String code = "";
        String resultString = "";
        try {
            HttpPost httpPost = new HttpPost(url);
            System.out.println("***********");
            System.out.println(dataInfoJson.toJSONString());
            System.out.println("***********");
            System.out.println(esbJson.toJSONString());
            StringEntity entity = new StringEntity(esbJson.toString(), ContentType.APPLICATION_JSON);
            httpPost.addHeader("API-TOKEN",API_TOKEN);
            httpPost.setEntity(entity);
            response = httpClient.execute(httpPost);
            // The body is decoded as UTF-8 before JSON parsing, so non-ASCII SYNRESULT text
            // compares correctly.
            resultString = EntityUtils.toString(response.getEntity(), "utf-8");
            System.out.println("@@@@@@@@@@");
            System.out.println(resultString);
            JSONObject responseObj = JSONObject.parseObject(resultString);
            // Each level is checked before descending. If any of ESB, DATA, DATAINFOS or DATAINFO
            // is missing, dataInfo stays null and the next step throws into the catch, which
            // yields the generic error.
            JSONObject result = responseObj.getJSONObject("data").getJSONObject("result");
            JSONArray dataInfo = null;
            if(result.get("ESB") != null){
                JSONObject esb = result.getJSONObject("ESB");
                if(esb.get("DATA") != null){
                    JSONObject data = esb.getJSONObject("DATA");
                    if(data.get("DATAINFOS") != null){
                        JSONObject dataInfos = data.getJSONObject("DATAINFOS");
                        if(dataInfos.get("DATAINFO")!= null){
                            dataInfo = dataInfos.getJSONArray("DATAINFO");
                        }
                    }
                }
            }
            JSONObject dataInfoObject = dataInfo.getObject(0,JSONObject.class);
            // Only the presence and text of SYNRESULT decide between success and error. The
            // comparison is exact, with no trimming.
            if(dataInfoObject.get("SYNRESULT") != null){
                if(dataInfoObject.getString("SYNRESULT").equals("成功")){
                    return CommonResponse.success("项目信息上传成功！",dataInfoObject.getString("CODE"));
                }else{
                    return CommonResponse.error("项目信息上传失败！" + dataInfoObject.getString("SYNRESULT"));
                }
            }
            // Reached only when SYNRESULT is absent. The method then ends by returning the raw
            // reply text, not this code.
            code = dataInfoObject.getString("CODE");
            System.out.println("*********");
            System.out.println(code);
        } catch (Exception e) {
            e.printStackTrace();
            return CommonResponse.error("项目信息上传失败！");
        } finally {
            // The response is closed before the client. A failure while closing is printed and
            // does not change the result already chosen.
            try {
                if (response != null) {
                    response.close();
                }
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return CommonResponse.success(resultString);
    }

    /**
     * Same envelope as uploadProject, sent to jtUrl with user headers. Date fields are overwritten
     * only when the source date is non-null, so otherwise the mapped value stays. desc20 comes
     * from projectRankName and desc18 from mainCode. A reply that does not parse to an object, or
     * that lacks data, is returned as success holding that object (possibly null). ESB without
     * DATA gives an error with ESB.DESC. Otherwise the first DATAINFO object is returned.
     */
    @Override
    public CommonResponse<JSONObject> uploadJTProject(PortalProjectInfoVO vo) {
        logger.info("推送集团项目开始-------------------------------------------------");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        UploadProjectBo requestDataInfo = BeanMapper.map(vo, UploadProjectBo.class);
        // Unlike uploadProject, a null date leaves whatever the bean mapping wrote rather than
        // forcing null.
        if (vo.getDesc23() != null) {
            requestDataInfo.setDesc23(sdf.format(vo.getDesc23()));
        }
        if (vo.getDesc33() != null) {
            requestDataInfo.setDesc33(sdf.format(vo.getDesc33()));
        }
        if (vo.getDesc34() != null) {
            requestDataInfo.setDesc34(sdf.format(vo.getDesc34()));
        }
        if (vo.getDesc35() != null) {
            requestDataInfo.setDesc35(sdf.format(vo.getDesc35()));
        }
        if (vo.getDesc36() != null) {
            requestDataInfo.setDesc36(sdf.format(vo.getDesc36()));
        }
        requestDataInfo.setDesc1(vo.getName());
        requestDataInfo.setDesc11(vo.getProjectStateName());
        requestDataInfo.setDesc20(vo.getProjectRankName());
        requestDataInfo.setDesc49(vo.getGpmDomesticOrOverseas());
        requestDataInfo.setDesc2(vo.getShortName());
        requestDataInfo.setDesc18(vo.getMainCode());
        requestDataInfo.setDesc49(vo.getGpmDomesticOrOverseas());
        logger.info("uploadJTProject:vo=" + JSON.toJSONString(requestDataInfo));
        // Built level by level, inside out: array, DATAINFO, DATAINFOS, DATA, ESB.
        JSONArray requestDATAINFOArray = new JSONArray();
        requestDATAINFOArray.add(requestDataInfo);

        JSONObject requestDATAINFO = new JSONObject();
        requestDATAINFO.put("DATAINFO", requestDATAINFOArray);

        JSONObject requestDATAINFOS = new JSONObject();
        requestDATAINFOS.put("DATAINFOS", requestDATAINFO);

        JSONObject requestDATA = new JSONObject();
        requestDATA.put("DATA", requestDATAINFOS);

        JSONObject requestESB = new JSONObject();
        requestESB.put("ESB", requestDATA);
        CloseableHttpClient httpClient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        String code = "";
        String resultString = "";
        try {
            HttpPost httpPost = new HttpPost(jtUrl);
            StringEntity entity = new StringEntity(requestESB.toString(), ContentType.APPLICATION_JSON);
            httpPost.addHeader("usercode", usercode);
            httpPost.addHeader("password", password);
            logger.info("推送集团数据url:" + jtUrl);
            logger.info("推送集团数据usercode:" + usercode);
            httpPost.setEntity(entity);
            response = httpClient.execute(httpPost);
            resultString = EntityUtils.toString(response.getEntity(), "utf-8");
            logger.info("=====================================项目信息推送集团返回");
            logger.info("resultString:" + resultString);
            logger.info("项目信息推送集团结束------------------------------------------------");
            JSONObject responseObj = JSONObject.parseObject(resultString);
            // Stops before result is read, so a reply without data is reported as success carrying
            // the parsed object, which may itself be null.
            if (responseObj == null || responseObj.getJSONObject("data") == null) {
                return CommonResponse.success(responseObj);
            }
            // If data exists but result or ESB is missing, the next steps throw into the catch and
            // the method ends with the generic push-failure error.
            JSONObject result = responseObj.getJSONObject("data").getJSONObject("result");
            JSONArray dataInfo = null;
            if (result.get("ESB") != null) {
                JSONObject esb = result.getJSONObject("ESB");
                if (esb.get("DATA") != null) {
                    JSONObject data = esb.getJSONObject("DATA");
                    if (data.get("DATAINFOS") != null) {
                        JSONObject dataInfos = data.getJSONObject("DATAINFOS");
                        if (dataInfos.get("DATAINFO") != null) {
                            dataInfo = dataInfos.getJSONArray("DATAINFO");
                        }
                    }
                } else {
                    // The only path that surfaces the remote side's own description. It applies
                    // when ESB is present but has no DATA.
                    return CommonResponse.error(esb.getString("DESC"));
                }
            }
            JSONObject dataInfoObject = dataInfo.getJSONObject(0);
            return CommonResponse.success(dataInfoObject);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, because every non-throwing path inside try returns.
        return CommonResponse.error("项目信息推送集团失败！");
    }

    /**
     * Checks the extension of every uploaded file, then reads the last one iterated. It rejects
     * more than 10000 rows. All non-deleted records, three region and industry dictionaries, a
     * country dictionary and the project-state defdoc list are loaded once before the row loop.
     * Each row finds the first record whose group code equals column 4 and overwrites its fields
     * from the other cells. The whole loaded list is then written back in one batch update.
     */
    @Override
    public CommonResponse<JSONObject> excelDcDrawInfoImport(HttpServletRequest request) {
        InvocationInfoProxy.getTenantid();
        MultipartHttpServletRequest mhsRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = mhsRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // mf keeps the last entry seen, and only that file is read afterwards. A single file with
        // a bad extension stops the loop and rejects the request.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, double quotes, angle brackets and
            // control characters become underscores before the extension is taken. For example,
            // "a:b?.xlsx" becomes "a_b_.xlsx", extension xlsx.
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
        // Every row from index 0 is processed. A row whose column 4 matches no stored group code
        // changes nothing.
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (result != null && result.size() > 0) {
            // A sheet of 10001 rows is rejected outright, and nothing is updated.
            if (result.size() > 10000) {
                return CommonResponse.error("卷册信息超过10000条，请分批上传！");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // 获取未删除的项目信息list
                List<PortalProjectInfoEntity> list = this.list(new QueryWrapper<PortalProjectInfoEntity>().lambda().eq(PortalProjectInfoEntity::getDr, 0));
                //获取产业链数据
                List<MainDataDictionaryVO> cyl = mainDataDictionaryService.getMainDataDictionary("产业链");
                //获取产业领域数据
                List<MainDataDictionaryVO> cyly = mainDataDictionaryService.getMainDataDictionary("产业领域");
                //获取国家地区数据
                List<MainDataDictionaryVO> gjdq = mainDataDictionaryService.getMainDataDictionary("国家地区");
                //获取行政区划数据
                List<MainDataDictionaryVO> xzqh = mainDataDictionaryService.getMainDataDictionary("行政区划");
                //获取工程状态数据
                CommonResponse<List<DefdocDetailVO>> infoProjectState = iDefdocApi.getDefDocByDefCode("project_info_project_state");
                // Cells are read by fixed position up to index 34. A row with fewer than 35 cells
                // makes data.get throw, and nothing gets saved.
                for (int i = 0; i < result.size(); i++) {
                    List<String> data = result.get(i);
                    String jtcode = data.get(4);//集团编码
                    String cell5 = data.get(5);//建设单位
                    String cell6 = data.get(6);//建设单位类型
                    String cell7 = data.get(7);//建设单位联系电话
                    String cell8 = data.get(8);//监理单位
                    String cell9 = data.get(9);//监理联系电话
                    String cell10 = data.get(10);//设计单位
                    String cell11 = data.get(11);//设计联系电话
                    String cell12 = data.get(12);
                    String cell13 = data.get(13);
                    String cell14 = data.get(14);//产业链
                    String cell15 = data.get(15);//产业领域
                    String cell16 = data.get(16);//项目简介
                    String cell17 = data.get(17);//装置1物理指标
                    String cell18 = data.get(18);//装置1物理指标值
                    String cell19 = data.get(19);//装置2物理指标
                    String cell20 = data.get(20);//装置2物理指标值
                    String cell21 = data.get(21);
                    String cell22 = data.get(22);//状态
                    String cell23 = data.get(23);
                    String cell24 = data.get(24);
                    String cell25 = data.get(25);
                    String cell26 = data.get(26);
                    String cell27 = data.get(27);
                    String cell28 = data.get(28);//是否境外项目
                    String cell29 = data.get(29);//国家地区
                    String cell30 = data.get(30);//行政区划
                    String cell31 = data.get(31);
                    String cell32 = data.get(32);
                    String cell33 = data.get(33);
                    String cell34 = data.get(34);
                    // A linear scan over all loaded records, cost rows × records. The break after
                    // the updates means only the first record with that group code is changed.
                    // Records with an empty group code are never matched.
                    for (PortalProjectInfoEntity infoEntity : list) {
                        if (StringUtils.isNotEmpty(infoEntity.getJtCode()) && infoEntity.getJtCode().equals(jtcode)) {
                            // Id and name are replaced only when a customer with that exact name
                            // exists for the current tenant. Otherwise both keep their stored
                            // values, while the unit type and phone fields below are overwritten
                            // regardless.
                            CommonResponse<CustomerVO> customer = shareCustomerApi.findOneByName(cell5, InvocationInfoProxy.getTenantid());//建设单位
                            if (customer.isSuccess() && customer.getData() != null) {
                                CustomerVO customerVO = customer.getData();
                                infoEntity.setGpmConstructionUnitId(customerVO.getId());
                                infoEntity.setGpmConstructionUnit(cell5);
                            }
                            infoEntity.setGpmCUnitType(cell6);
                            infoEntity.setGpmCUnitPhone(cell7);
                            infoEntity.setGpmSupervisionUnit(cell8);
                            infoEntity.setGpmSUnitPhone(cell9);
                            infoEntity.setGpmDesignUnit(cell10);
                            infoEntity.setGpmDUnitPhone(cell11);
                            // Column 12 is resolved to an organisation by name within the tenant,
                            // setting desc4Id, desc4 and the organisation code in desc5. Column 13
                            // fills desc6Id, desc6 and desc7 the same way. An unknown name leaves
                            // those fields untouched.
                            CommonResponse<OrgVO> desc4Response = orgApi.findByNameAndTenantId(cell12, InvocationInfoProxy.getTenantid());
                            if (desc4Response.isSuccess() && desc4Response.getData() != null) {
                                OrgVO orgVO = desc4Response.getData();
                                infoEntity.setDesc4Id(orgVO.getId());
                                infoEntity.setDesc4(cell12);
                                infoEntity.setDesc5(orgVO.getCode());
                            }
                            CommonResponse<OrgVO> desc6Response = orgApi.findByNameAndTenantId(cell13, InvocationInfoProxy.getTenantid());
                            if (desc6Response.isSuccess() && desc6Response.getData() != null) {
                                OrgVO orgVO = desc6Response.getData();
                                infoEntity.setDesc6Id(orgVO.getId());
                                infoEntity.setDesc6(cell13);
                                infoEntity.setDesc7(orgVO.getCode());
                            }
                            // The name is stored even when no dictionary entry matches, with a
                            // null id. For example, cell14 "X" absent from the list gives desc10Id
                            // null and desc10 "X". An empty cell also gives a null id.
                            Long cylId = cyl.stream().filter(a -> StringUtils.isNotEmpty(cell14) && cell14.equals(a.getName())).map(BaseVO::getId).findFirst().orElse(null);
                            infoEntity.setDesc10Id(cylId);
                            infoEntity.setDesc10(cell14);
                            Long cylyId = cyly.stream().filter(a -> StringUtils.isNotEmpty(cell15) && cell15.equals(a.getName())).map(BaseVO::getId).findFirst().orElse(null);
                            infoEntity.setDesc9Id(cylyId);
                            infoEntity.setDesc9(cell15);
                            infoEntity.setGpmProjectOverview(cell16);//项目简介
                            infoEntity.setGpmPhysicalIndexOne(cell17);//装置1物理指标
                            infoEntity.setGpmPhysicalOne(cell18);//装置1物理值
                            infoEntity.setGpmPhysicalIndexTwo(cell19);//装置2物理指标
                            infoEntity.setGpmPhysicalTwo(cell20);//装置2物理指标值
                            // Uses the defdoc data without checking the response's success flag.
                            // The state name must match exactly to get an id; otherwise
                            // projectState becomes null while the name is still stored.
                            Long projectState = infoProjectState.getData().stream().filter(a -> cell22.equals(a.getName())).map(BaseVO::getId).findFirst().orElse(null);
                            infoEntity.setProjectState(projectState);//状态
                            infoEntity.setProjectStateName(cell22);
                            // Only a whole number is accepted. "2" sets 2, while "abc" or an empty
                            // cell leaves the stored level unchanged.
                            try {
                                infoEntity.setProjectLevel(Long.parseLong(cell23));
                            } catch (NumberFormatException e) {
                            }
                            // Columns 24 to 27 are parsed with the yyyy-MM-dd pattern into desc33
                            // to desc36. A cell that does not parse leaves that stored date
                            // unchanged.
                            try {
                                infoEntity.setDesc33(sdf.parse(cell24));
                            } catch (Exception e) {
                            }
                            try {
                                infoEntity.setDesc34(sdf.parse(cell25));
                            } catch (Exception e) {
                            }
                            try {
                                infoEntity.setDesc35(sdf.parse(cell26));
                            } catch (Exception e) {
                            }
                            try {
                                infoEntity.setDesc36(sdf.parse(cell27));
                            } catch (Exception e) {
                            }
                            infoEntity.setGpmDomesticOrOverseas(cell28);//是否境外项目
                            Long gj = gjdq.stream().filter(a -> StringUtils.isNotEmpty(cell29) && cell29.equals(a.getName())).map(BaseVO::getId).findFirst().orElse(null);
                            infoEntity.setDesc12Id(gj);
                            infoEntity.setDesc12(cell29);//国家地区
                            Long xzqhId = xzqh.stream().filter(a -> StringUtils.isNotEmpty(cell30) && cell30.equals(a.getName())).map(BaseVO::getId).findFirst().orElse(null);
                            infoEntity.setDesc13Id(xzqhId);
                            infoEntity.setDesc13(cell30);//行政区划
                            break;
                        }
                    }
                }
                // Writes every loaded record, including those no row matched, each by its id.
                this.updateBatchById(list);
            }
        }
        JSONObject returnJson = new JSONObject();
        return null;
    }

    /**
     * Maps group code to project code. An empty input skips the mapper call and yields an empty
     * map. Rows with a null or empty group code are dropped. If two rows share a group code, the
     * later one wins because HashMap.put replaces the earlier value.
     */
    @Override
    public Map<String, String> getByJtCode(List<String> jtCodeList) {

        logger.info("集团项目编码：{}", jtCodeList);

        // 查询结果转为Map
        List<Map<String, String>> resultList = jtCodeList.isEmpty() ? new ArrayList<>() : this.baseMapper.getByJtCode(jtCodeList);
        Map<String, String> resultMap = new HashMap<>();
        for (Map<String, String> item : resultList) {
            String jtCode = item.get("jtCode");
            String projectCode = item.get("projectCode");
            if (jtCode != null && !jtCode.isEmpty()) {
                resultMap.put(jtCode, projectCode);
            }
        }

        logger.info("项目编码查询结果：{}", resultMap);

        return resultMap;
    }

    /**
     * Applies the same extension check as the drawing import. It then requires the workbook to
     * have exactly one sheet and at most 10000 rows. The reply holds a successList key bound to
     * the list created at the start of the method.
     */
    @Override
    public CommonResponse<JSONObject> portalProjectInfoExcelImport(HttpServletRequest request) {
        MultipartHttpServletRequest mhsRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = mhsRequest.getFileMap();
        MultipartFile mf = null;
        List<PortalProjectInfoVO> data = new ArrayList<>();
        List<PortalProjectInfoVO> successList = new ArrayList<>();
        List<PortalProjectInfoVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()){
            mf = entry.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if(!"xls".equals(extName) && !"xlsx".equals(extName)){
                isFailed = true;
                break;
            }
        }
        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }
        // A workbook with zero sheets or with two or more sheets is rejected with the
        // outdated-template message.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if(size!=1){
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }

        List<List<String>> result = ExcelReader.readExcel(mf);

        // Because size > 10000 already implies the first two tests, the condition reduces to
        // result being non-null with more than 10000 rows.
        if (result != null && result.size() > 0 && result.size() > 10000) {
            return CommonResponse.error("超过10000条，请分批上传！");
        }

        JSONObject json = new JSONObject();
        json.put("successList",successList);
        return CommonResponse.success(json);
    }

    /**
     * Comma-separated project-type and project-model names are turned into comma-joined id strings
     * through two defdoc lists. Country and engineering type are turned into quoted SQL-style
     * lists. After the mapper query, each result gets its type and model names back from id-keyed
     * maps built from the same defdoc lists.
     */
    @Override
    public List<PortalProjectInfoVO> queryListByCondition(String projectType, String engineeringType, String country, String projectModel, List<Long> orgIds) {
        String projectTypeIds = null;
        Map<Long, DefdocDetailVO> projectTypeMap = null;
        CommonResponse<List<DefdocDetailVO>> projectTypeResponse = iDefdocApi.getDefDocByDefCode("project_category");
        if(projectTypeResponse.isSuccess() && projectTypeResponse.getData() != null){
            if(StringUtils.isNotEmpty(projectType)){
                String[] projectTypes = projectType.split(",");
                List<String> list = Arrays.asList(projectTypes);
                // Names with no defdoc entry are dropped. For "A,B,Z" where A has id 3, B has id 7
                // and Z is unknown, the result is "3,7". If nothing matches, the result is an
                // empty string, not null.
                List<Long> projectTypeNameIdList = projectTypeResponse.getData().stream().filter(a -> list.contains(a.getName())).map(BaseVO::getId).collect(Collectors.toList());
                projectTypeIds = projectTypeNameIdList.stream().map(a -> a.toString()).collect(Collectors.joining(","));
            }
            // Collectors.toMap throws IllegalStateException if two defdoc entries share an id.
            // When the lookup fails, this map stays null and every project type name is set to
            // null.
            projectTypeMap = projectTypeResponse.getData().stream().collect(Collectors.toMap(a -> a.getId(), a-> a));
        }
        CommonResponse<List<DefdocDetailVO>> projectModelResponse = iDefdocApi.getDefDocByDefCode("pro-market-project-type");
        String projectModelIds = null;
        Map<Long, DefdocDetailVO> projectModelMap = null;
        if(projectModelResponse.isSuccess() && projectModelResponse.getData() != null){
            if(StringUtils.isNotEmpty(projectModel)){
                String[] projectModels = projectModel.split(",");
                List<String> list = Arrays.asList(projectModels);
                List<Long> projectModelNameIdList = projectModelResponse.getData().stream().filter(a -> list.contains(a.getName())).map(BaseVO::getId).collect(Collectors.toList());
                projectModelIds = projectModelNameIdList.stream().map(a -> a.toString()).collect(Collectors.joining(","));
            }
            projectModelMap = projectModelResponse.getData().stream().collect(Collectors.toMap(a -> a.getId(), a-> a));
        }
        // 转为带引号的 IN 列表，先转义引号和反斜杠
        if(StringUtils.isNotEmpty(country)){
            // Backslashes are doubled first, then single quotes are doubled, then each comma
            // becomes quote-comma-quote. For example, CN,O'K becomes 'CN','O''K'.
            country = "'" + country.replace("\\", "\\\\").replace("'", "''").replaceAll(",","','") + "'";
        }
        if(StringUtils.isNotEmpty(engineeringType)){
            engineeringType = "'" + engineeringType.replace("\\", "\\\\").replace("'", "''").replaceAll(",","','") + "'";
        }
        List<PortalProjectInfoEntity> portalProjectInfoEntities = this.baseMapper.queryListByCondition(projectTypeIds, engineeringType, country, projectModelIds, orgIds);
        if(portalProjectInfoEntities != null){
            List<PortalProjectInfoVO> portalProjectInfoVOS = BeanMapper.mapList(portalProjectInfoEntities, PortalProjectInfoVO.class);
            for (PortalProjectInfoVO vo : portalProjectInfoVOS) {
                // The project-category name is looked up by the result's engineeringTypeId. The
                // model name is looked up by its projectType. Either is null when its map is null
                // or holds no such id.
                vo.setProjectTypeName(projectTypeMap != null && projectTypeMap.get(vo.getEngineeringTypeId()) != null ? projectTypeMap.get(vo.getEngineeringTypeId()).getName() : null);
                vo.setProjectModelName(projectModelMap != null && projectModelMap.get(vo.getProjectType()) != null ? projectModelMap.get(vo.getProjectType()).getName() : null);
            }
            return portalProjectInfoVOS;
        }
        // Returned only when the mapper yields null, so callers must handle null as well as an
        // empty list.
        return null;
    }
}
