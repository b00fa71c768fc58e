/*
 * Keeps red-letter invoice receipt bills for the tax module and pushes them to the Kingdee
 * purchase system. The list query pages bills from the mapper, limited to the caller's tenant and
 * the child orgs of the current org. One method adds a single labor-fee detail line to a bill
 * once, sized from the bill's NowContractMnyTax amount. The Kingdee push loads the bill and builds
 * a request from the login config and from either the subcontract or the material contract, chosen
 * by receive type. It then posts JSON, parses the reply and, on success, writes the returned
 * Kingdee ids back onto the bill and onto each detail row, matched by the detail ids the request
 * carried.
 */
package com.lorlalio.business.taxnew.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.kingdee.api.IKingdeeAuthApi;
import com.lorlalio.business.kingdee.dto.LoginDTO;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.vo.MaterialContractDetailSubVO;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.sub.vo.ContractDetailVO;
import com.lorlalio.business.sub.vo.ContractVO;
import com.lorlalio.business.taxnew.bean.RedLetterInvoiceDetailEntity;
import com.lorlalio.business.taxnew.bean.RedLetterInvoiceEntity;
import com.lorlalio.business.taxnew.mapper.RedLetterInvoiceDetailMapper;
import com.lorlalio.business.taxnew.mapper.RedLetterInvoiceMapper;
import com.lorlalio.business.taxnew.query.InvoiceNumberRegistQuery;
import com.lorlalio.business.taxnew.service.IRedLetterInvoiceDetailService;
import com.lorlalio.business.taxnew.service.IRedLetterInvoiceService;
import com.lorlalio.business.taxnew.vo.KingdeeCreateInvoiceRequestVO;
import com.lorlalio.business.taxnew.vo.KingdeeCreateInvoiceReturnVO;
import com.lorlalio.business.taxnew.vo.KingdeeResponseVO;
import com.lorlalio.business.taxnew.vo.LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO;
import com.lorlalio.business.taxnew.vo.RedLetterInvoicePoolVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * selectById, lambdaUpdate and the mapper binding come from BaseServiceImpl; the class keeps no
 * mutable state of its own beyond the injected collaborators.
 */
@Service("redLetterInvoiceService")
public class RedLetterInvoiceServiceImpl extends BaseServiceImpl<RedLetterInvoiceMapper, RedLetterInvoiceEntity> implements IRedLetterInvoiceService {

    /**
     * Gives the child orgs of the current org, which bound the rows the register list may return.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Runs the custom register-list query, with or without a page object.
     */
    @Autowired
    private RedLetterInvoiceMapper redLetterInvoiceMapper;

    @Autowired
    private IKingdeeAuthApi kingdeeAuthApi;

    /**
     * Joined with the service path below to form the single endpoint that the Kingdee push posts
     * to; both are compile-time constants, so changing the target needs a rebuild.
     */
    public static final String BASE_URL = "http://192.168.20.155";

    public static final String KINGDEE_CREATE_INVOICE_URL = "/K3Cloud/LH.HKJJ.CGXTPPZP.WebApi.PushCGXTPPZP.ExecuteService,LH.HKJJ.CGXTPPZP.WebApi.common.kdsvc";

    /**
     * Writes the Kingdee entry ids back onto detail rows in one batch after a successful push.
     */
    @Autowired
    private RedLetterInvoiceDetailMapper redLetterInvoiceDetailMapper;

    /**
     * Used for the count-then-save check that keeps the labor-fee detail line from being added
     * twice.
     */
    @Autowired
    private IRedLetterInvoiceDetailService redLetterInvoiceDetailService;

    @Autowired
    private ISubContractApi subContractApi;

    @Autowired
    private IMaterialContractApi materialContractApi;

    @Override
    public IPage<RedLetterInvoicePoolVO> queryInvoiceNumberRegistList(InvoiceNumberRegistQuery query) {
        // Tenant and org filters are set on the caller's query object itself, so any tenant or org
        // list the caller passed in is replaced.
        query.setTenantId(InvocationInfoProxy.getTenantid());
        query.setOrgIdList(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(t -> t.getId()).collect(Collectors.toList()));
        IPage<RedLetterInvoicePoolVO> page = new Page(query.getPageNum(), query.getPageSize());
        List<RedLetterInvoicePoolVO> result = new ArrayList<>();
        // With a null page MyBatis-Plus runs the mapper query unpaged and returns every matching
        // row, which is still wrapped in the Page built above with the requested number and size.
        if(query.getDisAblePage()){
            result = redLetterInvoiceMapper.queryInvoiceNumberRegistList(null, query);
        }else{
            result = redLetterInvoiceMapper.queryInvoiceNumberRegistList(page, query);
        }
        page.setRecords(result);
        return page;
    }

    /**
     * 创建类型为专票红字收票的详情数据
     * @param billId
     */
    @Override
    public void createSpecialRedInvoiceReceiveDetail(Long billId){
        // Bill lookup by primary key; a missing bill stops the method before any contract call.
        RedLetterInvoiceEntity redLetterInvoiceEntity = super.selectById(billId);
        if(redLetterInvoiceEntity == null){
            throw new BusinessException("红字收票登记信息不存在");
        }
        CommonResponse<ContractVO> subContractResp = subContractApi.getById(redLetterInvoiceEntity.getContractId());
        // A non-zero response code from the contract API is taken as failure.
        if(subContractResp.getCode() != 0){
            throw new BusinessException("查询劳务合同信息失败");
        }
        ContractVO subContractVO = subContractResp.getData();

        /**
         * 取出劳务费的明细
         */
        ContractDetailVO contractDetailVO = subContractVO.getDetailList().stream().filter(detail -> Objects.equals(detail.getCode(), "99999995")).findFirst().orElse(new ContractDetailVO());

        // Counts existing detail rows for this bill with material code 99999995, so a repeat call
        // adds no second line.
        Integer count = redLetterInvoiceDetailService.lambdaQuery()
                .eq(RedLetterInvoiceDetailEntity::getReceiveBillId, billId)
                .eq(RedLetterInvoiceDetailEntity::getMaterialCode, "99999995")
                .count();
        if(count.intValue() < 1){
            RedLetterInvoiceDetailEntity redLetterInvoiceDetailEntity = new RedLetterInvoiceDetailEntity();
            redLetterInvoiceDetailEntity.setReceiveBillId(billId);
            redLetterInvoiceDetailEntity.setMaterialContractId(contractDetailVO.getContractId());
            redLetterInvoiceDetailEntity.setMaterialContractDetailId(contractDetailVO.getId());
            redLetterInvoiceDetailEntity.setMaterialTypeId(1902689201904685058L);
            redLetterInvoiceDetailEntity.setMaterialTypeName("其他费用");
            redLetterInvoiceDetailEntity.setMaterialId(1913105039996489729L);
            redLetterInvoiceDetailEntity.setMaterialCode("99999995");
            redLetterInvoiceDetailEntity.setMaterialName("劳务费");
            // Quantity is the bill's NowContractMnyTax amount with unit price 1, so the total
            // equals it: an amount of 5000.00 gives count 5000.00, price 1 and total 5000.00.
            redLetterInvoiceDetailEntity.setCount(redLetterInvoiceEntity.getNowContractMnyTax());
            redLetterInvoiceDetailEntity.setUnitPrice(BigDecimal.ONE);
            redLetterInvoiceDetailEntity.setTotalAmount(redLetterInvoiceEntity.getNowContractMnyTax());
            // The new entity has no id set here, so saveOrUpdate goes down its insert path.
            redLetterInvoiceDetailService.saveOrUpdate(redLetterInvoiceDetailEntity);
        }
    }

    @Override
    public void createLaborServiceInvoiceRegistrationKingdeeInvoice(Long billId){
        RedLetterInvoiceEntity redLetterInvoiceEntity = super.selectById(billId);
        // The request carries the Kingdee login details, including appSecret, plus the data model
        // built from the bill and its contract.
        LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO kingdeeInvoiceRequestVO = convertLaborServiceInvoiceRegistrationKingdeeInvoice(redLetterInvoiceEntity);

        // 请求的URL
        String createKingDeePurchaseInvoiceUrl = BASE_URL + KINGDEE_CREATE_INVOICE_URL;
        // 输出请求参数（不含密钥）
        String jsonString = JSON.toJSONString(kingdeeInvoiceRequestVO, (PropertyFilter) (object, name, value) -> !"appSecret".equalsIgnoreCase(name));
        System.out.println("请求的json为:\n" + jsonString);
        // Synchronous POST with a 10000 ms timeout; hutool raises its own exception if the
        // connection fails or times out, before any parsing.
        HttpResponse response = HttpRequest.post(createKingDeePurchaseInvoiceUrl)
                .header("Content-Type", "application/json")
                .body(JSON.toJSONString(kingdeeInvoiceRequestVO))
                .timeout(10000)
                .execute();
        String body = response.body();
        System.out.println("返回结果:\n" + body);
        // The reply is parsed into the generic Kingdee wrapper, with KingdeeCreateInvoiceReturnVO
        // given as its result type.
        KingdeeResponseVO<KingdeeCreateInvoiceReturnVO> resp = JSON.parseObject(body, new TypeReference<KingdeeResponseVO<KingdeeCreateInvoiceReturnVO>>(KingdeeCreateInvoiceReturnVO.class) {
        });
        // Success needs both a non-null result and isIsSuccess. On failure the errors are
        // printed and a BusinessException is thrown, and the bill keeps no Kingdee id or code.
        if (resp.getResult() != null && resp.getResult().getResponseStatus().isIsSuccess()) {
            String usercode = InvocationInfoProxy.getUsercode();
            Long id = resp.getResult().getId();
            String number = resp.getResult().getNumber();
            // Every entry of every needReturnData item is flattened into one list; FXGMXID comes
            // back holding the detail id that the request sent as a string, so it is parsed back
            // to a Long to address the row, and FEntryID becomes that row's Kingdee id.
            List<RedLetterInvoiceDetailEntity> updateInvoiceDetailList = resp.getResult().getNeedReturnData().stream().flatMap(vo -> vo.getFPURCHASEICENTRY().stream()).map(invoiceEntry -> {
                RedLetterInvoiceDetailEntity redLetterInvoiceDetailEntity = new RedLetterInvoiceDetailEntity();
                redLetterInvoiceDetailEntity.setId(Long.parseLong(invoiceEntry.getFXGMXID()));
                redLetterInvoiceDetailEntity.setKingdeeId(invoiceEntry.getFEntryID());
                return redLetterInvoiceDetailEntity;
            }).collect(Collectors.toList());
            // Sets the bill's Kingdee id and number plus updater and time, and raises version by
            // one in SQL instead of through the entity.
            this.lambdaUpdate()
                    .eq(RedLetterInvoiceEntity::getId, billId)
                    .set(RedLetterInvoiceEntity::getKingdeeId, id)
                    .set(RedLetterInvoiceEntity::getKingdeeCode, number)
                    .set(BaseEntity::getUpdateUserCode, usercode)
                    .set(BaseEntity::getUpdateTime, new Date())
                    .setSql("version = version+1").update();
            // Runs after the bill update and touches only the detail rows named in the reply;
            // details that Kingdee did not echo back keep their old Kingdee id.
            redLetterInvoiceDetailMapper.batchUpdateKingdeeId(updateInvoiceDetailList, usercode);
            System.out.println("创建成功");
        }else {
            System.out.println("创建失败:\n" + (resp.getResult() != null ? resp.getResult().getResponseStatus().getErrors() : body));
            throw new BusinessException("创建金蝶发票失败");
        }
    }

    /**
     * 用于生成金蝶采购系统的采购发票登记创单接口传递参数
     * @param redLetterInvoiceEntity
     * @return
     */
    private LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO convertLaborServiceInvoiceRegistrationKingdeeInvoice(RedLetterInvoiceEntity redLetterInvoiceEntity) {
            LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO requestVO = new LaborServiceInvoiceRegistrationKingdeeInvoiceRequestVO();
            // Login config is fetched again on every push; a non-zero code aborts before any
            // contract is read.
            CommonResponse<LoginDTO> loginConfigResult = kingdeeAuthApi.getLoginConfig();
            if (loginConfigResult.getCode() != 0) {
                throw new BusinessException("登录配置信息有误");
            }
            LoginDTO loginDTO = loginConfigResult.getData();

            KingdeeCreateInvoiceRequestVO.LoginVO login = new KingdeeCreateInvoiceRequestVO.LoginVO();
            login.setDBid(loginDTO.getDbId());
            login.setUserName(loginDTO.getUsername());
            login.setAppId(loginDTO.getAppid());
            login.setAppSecret(loginDTO.getAppSecret());
            requestVO.setLogin(login);

            KingdeeCreateInvoiceRequestVO.DataModelVO dataModel = new KingdeeCreateInvoiceRequestVO.DataModelVO();

            // Receive type 1 builds the data model from the subcontract API, and type 4 from the
            // material contract API.
            if(redLetterInvoiceEntity.getReceiveType().intValue() == 1){
                CommonResponse<ContractVO> contractEntityResp = subContractApi.getById(redLetterInvoiceEntity.getContractId());
                if (contractEntityResp.getCode() != 0) {
                    throw new BusinessException("采购合同信息有误");
                }
                ContractVO data = contractEntityResp.getData();
                // A null Kingdee id on the contract stays null here.
                String kingdeeId = Objects.toString(data.getKingdeeId(), null);
                data.getKingdeeCode();

                List<ContractDetailVO> contractDetailVOList = data.getDetailList();
                // Contract lines are indexed by id so each bill detail can find its line;
                // Collectors.toMap throws IllegalStateException if two lines share an id.
                Map<Long, ContractDetailVO> materialDetailMap = contractDetailVOList.stream()
                        .collect(Collectors.toMap(BaseVO::getId, Function.identity()));

                dataModel.setFID(kingdeeId);
                // FXGID carries the bill id as a string, so the Kingdee side holds a key back to
                // this bill.
                dataModel.setFXGID(String.valueOf(redLetterInvoiceEntity.getId()));
                dataModel.setFXGBM(redLetterInvoiceEntity.getBillCode());
                if (redLetterInvoiceEntity.getRegistDate() != null) {
                    // Dates use a yyyy-MM-dd pattern; with no regist date FFPRQ is left unset.
                    dataModel.setFFPRQ(new SimpleDateFormat("yyyy-MM-dd").format(redLetterInvoiceEntity.getRegistDate()));
                }
                // Only invoice type 1 maps to "1"; null or any other value, such as 2, is sent as
                // "0".
                String invoiceType = "0";
                if (redLetterInvoiceEntity.getInvoiceType() != null) {
                    invoiceType = redLetterInvoiceEntity.getInvoiceType().longValue() == 1L ? "1" : "0";
                }
                dataModel.setFKPLX(invoiceType);
                dataModel.setFWJL("");

                List<KingdeeCreateInvoiceRequestVO.FEntryVO> fEntryList = new ArrayList<>();
                List<RedLetterInvoiceDetailEntity> detailList = redLetterInvoiceEntity.getRedLetterInvoiceDetailList();
                // A null or empty detail list still sends the model, with an empty entry list.
                if(CollUtil.isNotEmpty(detailList)){
                    for(RedLetterInvoiceDetailEntity detail : detailList){
                        KingdeeCreateInvoiceRequestVO.FEntryVO entry = new KingdeeCreateInvoiceRequestVO.FEntryVO();
                        Long materialContractDetailId = detail.getMaterialContractDetailId();
                        // A detail with no matching contract line gets an empty VO. Its Kingdee id
                        // is null, and the entry id is then sent as null.
                        ContractDetailVO contractDetailVO = materialDetailMap.getOrDefault(materialContractDetailId, new ContractDetailVO());
                        entry.setFEntryId(Objects.toString(contractDetailVO.getKingdeeId(), null));
                        // This detail id is what the success branch later parses from FXGMXID to
                        // update the row.
                        entry.setFXGMXID(String.valueOf(detail.getId()));
                        BigDecimal count = detail.getCount() == null? BigDecimal.ZERO : detail.getCount();
                        // stripTrailingZeros followed by toPlainString gives plain text with no
                        // exponent: 12.500 becomes "12.5" and 100.00 becomes "100"; a null count
                        // is sent as "0".
                        entry.setFQTY(count.stripTrailingZeros().toPlainString());
                        BigDecimal unitPrice = detail.getUnitPrice() == null? BigDecimal.ZERO : detail.getUnitPrice();
                        entry.setFHSDJ(unitPrice.stripTrailingZeros().toPlainString());
                        // The tax rate is read from the bill header, so every entry carries the
                        // same rate; null becomes "0".
                        BigDecimal taxRate = redLetterInvoiceEntity.getTaxRate() == null? BigDecimal.ZERO : redLetterInvoiceEntity.getTaxRate();
                        entry.setFSL(taxRate.stripTrailingZeros().toPlainString());
                        fEntryList.add(entry);
                    }
                }
                dataModel.setFEntry(fEntryList);

                requestVO.setDataModel(dataModel);
            }else if(redLetterInvoiceEntity.getReceiveType().intValue() == 4){
                // Same as the type-1 branch above, except that the contract is read from the
                // material contract API.
                CommonResponse<MaterialContractVO> contractEntityResp = materialContractApi.getById(redLetterInvoiceEntity.getContractId());
                if (contractEntityResp.getCode() != 0) {
                    throw new BusinessException("采购合同信息有误");
                }
                MaterialContractVO data = contractEntityResp.getData();
                // The material contract's Kingdee purchase id becomes FID, the way the
                // subcontract's Kingdee id does in the type-1 branch.
                String kingdeeId = data.getKingdeePurchaseId();
                data.getKingdeePurchaseCode();

                List<MaterialContractDetailSubVO> materialDetailList = data.getMaterialDetailList();
                // Keyed by line id as in the type-1 branch, with the same duplicate-id rule.
                Map<Long, MaterialContractDetailSubVO> materialDetailMap = materialDetailList.stream()
                        .collect(Collectors.toMap(BaseVO::getId, Function.identity()));

                dataModel.setFID(kingdeeId);
                dataModel.setFXGID(String.valueOf(redLetterInvoiceEntity.getId()));
                dataModel.setFXGBM(redLetterInvoiceEntity.getBillCode());
                if (redLetterInvoiceEntity.getRegistDate() != null) {
                    dataModel.setFFPRQ(new SimpleDateFormat("yyyy-MM-dd").format(redLetterInvoiceEntity.getRegistDate()));
                }
                String invoiceType = "0";
                if (redLetterInvoiceEntity.getInvoiceType() != null) {
                    invoiceType = redLetterInvoiceEntity.getInvoiceType().longValue() == 1L ? "1" : "0";
                }
                dataModel.setFKPLX(invoiceType);
                dataModel.setFWJL("");

                List<KingdeeCreateInvoiceRequestVO.FEntryVO> fEntryList = new ArrayList<>();
                List<RedLetterInvoiceDetailEntity> detailList = redLetterInvoiceEntity.getRedLetterInvoiceDetailList();
                if(CollUtil.isNotEmpty(detailList)){
                    for(RedLetterInvoiceDetailEntity detail : detailList){
                        KingdeeCreateInvoiceRequestVO.FEntryVO entry = new KingdeeCreateInvoiceRequestVO.FEntryVO();
                        Long materialContractDetailId = detail.getMaterialContractDetailId();
                        // A detail with no matching material line gets an empty VO, so its entry
                        // id comes from a VO with no fields set.
                        MaterialContractDetailSubVO materialContractDetailSubVO = materialDetailMap.getOrDefault(materialContractDetailId, new MaterialContractDetailSubVO());
                        // The purchase item id is used as it stands, with no toString conversion
                        // as in the type-1 branch.
                        entry.setFEntryId(materialContractDetailSubVO.getKingdeePurchaseItemId());
                        entry.setFXGMXID(String.valueOf(detail.getId()));
                        BigDecimal count = detail.getCount() == null? BigDecimal.ZERO : detail.getCount();
                        entry.setFQTY(count.stripTrailingZeros().toPlainString());
                        BigDecimal unitPrice = detail.getUnitPrice() == null? BigDecimal.ZERO : detail.getUnitPrice();
                        entry.setFHSDJ(unitPrice.stripTrailingZeros().toPlainString());
                        // As in the other branch, the bill-level tax rate is repeated on each
                        // entry, and null is sent as "0".
                        BigDecimal taxRate = redLetterInvoiceEntity.getTaxRate() == null? BigDecimal.ZERO : redLetterInvoiceEntity.getTaxRate();
                        entry.setFSL(taxRate.stripTrailingZeros().toPlainString());
                        fEntryList.add(entry);
                    }
                }
                dataModel.setFEntry(fEntryList);

                requestVO.setDataModel(dataModel);
            }
        // The login part is set before the receive-type branches, so it is in the returned request
        // whichever branch runs.
        return requestVO;
    }
}
