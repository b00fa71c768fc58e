/*
 * Sends contract attachments to two remote AI review services and returns or forwards their
 * answers. The service at HOST signs a request with an MD5 digest and caches its token in Redis
 * for a day. For it, openXiaoe collects attachment ids, uploadFile downloads, uploads and analyses
 * each file, createQuestion opens a question built from a fixed template, and askQuestionAsync
 * starts the answer in the background. The service at NEW_HOST uses a code-then-token exchange
 * cached for two hours. For it, openXiaoeNew uploads each file through uploadFileNew, writes an
 * agent log and triggers a review webhook, and uploadOpinionAsync pushes the risk points and
 * approval history that getRiskIdentifiData assembles. Each uploaded file passes through a
 * temporary local copy made by getFileFromContractFileId, which is deleted right after its upload
 * request.
 */
package com.lorlalio.business.prosub.service.impl;

import cn.hutool.crypto.digest.MD5;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.prosub.bean.AgentLogEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.bean.RiskIdentifiAgentEntity;
import com.lorlalio.business.prosub.bean.RiskIdentifiEntity;
import com.lorlalio.business.prosub.bean.RiskIdentifiHisEntity;
import com.lorlalio.business.prosub.service.IAgentLogService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.service.IRiskIdentifiAgentService;
import com.lorlalio.business.prosub.service.IRiskIdentifiHisService;
import com.lorlalio.business.prosub.service.IRiskIdentifiService;
import com.lorlalio.business.prosub.service.IXiaoeService;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.connection.jedis.JedisConnection;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

import redis.clients.jedis.Jedis;

/**
 * Registered under the bean name "xiaoeService". Methods that reach HOST call generateToken for
 * every request, and methods that reach NEW_HOST call generateTokenNew, so both rely on the Redis
 * cache to avoid a fresh token exchange each time.
 */
@Service("xiaoeService")
public class XiaoeServiceImpl implements IXiaoeService {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /** 小e服务地址（xiaoe.host） */
    private final String HOST;
    /**
     * Relative paths on HOST. Synchronous calls prefix them with HOST by string concatenation; the
     * streaming calls pass them to webClient, whose base URL is already HOST.
     */
    private static final String TOKEN_URL = "/spec-apps/api/app/rpachat/cuswriter/web/generateToken";
    private static final String ASK_QUESTION_URL = "/spec-apps/api/app/rpachat/askQuestion";
    private static final String STOP_ASK_QUESTION_URL = "/spec-apps/api/app/rpachat/stopAskQuestion";
    private static final String CREATE_QUESTION_URL = "/spec-apps/api/app/rpachat/createQuestion";
    private static final String UPLOAD_FILE_URL = "/rpa/api/upload/uploadFile";
    private static final String ANALYSE_FILE_URL = "/chatmps/corpus/fileQuestion/analyseFiles";
    /**
     * Together with SECRET_KEY and a millisecond timestamp, this feeds the MD5 signature in
     * generateToken; only APP_KEY itself is sent in the request, never SECRET_KEY.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    /**
     * Redis key for the HOST token, written with a 86400-second (24-hour) expiry.
     */
    private static final String redisKey = "xiaoe_token";
    /**
     * Redis key for the NEW_HOST access token, written with a 7200-second (2-hour) expiry.
     */
    private static final String newRedisKey = "risk_review_token";
    /**
     * corpid is sent in the authorization-code request; NEW_APP_Key and NEW_APP_SECRET are sent
     * with the code in the token exchange.
     */
    private static final String corpid="YOUR_CORP_ID";
    private static final String NEW_APP_Key="YOUR_NEW_APP_KEY";
    private static final String  NEW_APP_SECRET ="YOUR_NEW_APP_SECRET";

    /**
     * Reactive clients are used only for the streaming and fire-and-forget calls; every blocking
     * call goes through Hutool HttpRequest with a full URL.
     */
    private final WebClient webClient;
    private final WebClient webClientNew;

    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IRiskIdentifiService riskIdentifiService;
    @Autowired
    private IRiskIdentifiHisService riskIdentifiHisService;
    @Autowired
    private IRiskIdentifiAgentService riskIdentifiAgentService;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IBpmApi bpmApi;

    /**
     * Only inspected for the substring "pm" when riskReviewAsync and uploadOpinionAsync fill the
     * "type" field of their payloads.
     */
    @Value("${common.env.base-host}")
    private String env;

    @Autowired
    private IAgentLogService agentLogService;


    /** 风险审查服务地址（xiaoe.new-host） */
    private final String NEW_HOST;
    /**
     * Paths on NEW_HOST for the authorization-code request, the token exchange and the multipart
     * file upload used by generateTokenNew and uploadFileNew.
     */
    private static final String NEW_CODE_URL = "/papi/openapi/oauth2/authorize";
    private static final String NEW_TOKEN_URL = "/papi/openapi/oauth2/access_token";
    private static final String NEW_UPLOAD_URL = "/papi/openapi/api/file/v2/common/upload";
    private static final String NEW_RISK_REVIEW_URL = "/papi/openapi/api/open-esb/server/webhook/trigger/MTdlNjFkNTI3ZDM0NDk0YzlhMWFlNWI1MjcyYTBlZjc=";
    private static final String  OPINION_UPLOAD_URL= "/papi/openapi/api/open-esb/server/webhook/trigger/N2Q0MDBkZGIwMDMyNGFmNWI5YjM5NWEwN2ZlZTlmYzk=";

    /**
     * Both host properties fall back to common.env.feign-client-url when unset. Each build() takes
     * the base URL set just before it, so webClient is bound to HOST and webClientNew to NEW_HOST
     * even though they share one builder.
     */
    public XiaoeServiceImpl(WebClient.Builder webClientBuilder, @Value("${xiaoe.host:${common.env.feign-client-url}}") String host,
                            @Value("${xiaoe.new-host:${common.env.feign-client-url}}") String newHost) {
        this.HOST = host;
        this.NEW_HOST = newHost;
        this.webClient = webClientBuilder.baseUrl(HOST).build();
        this.webClientNew = webClientBuilder.baseUrl(NEW_HOST).build();
    }

    /**
     * Returns the cached HOST token or fetches a new one. The native Jedis connection reads and
     * writes the key as a plain string, bypassing RedisTemplate's serializers. It returns null
     * when the service does not answer code "0000" with data. Any exception is wrapped in
     * BusinessException, and the connection is closed in every case.
     */
    @Override
    public String generateToken() {
        JedisConnectionFactory connectionFactory = (JedisConnectionFactory) redisTemplate.getConnectionFactory();
        JedisConnection connection = (JedisConnection) connectionFactory.getConnection();
        Jedis jedis = connection.getNativeConnection();
        try {
            String token = jedis.get(redisKey);
            if(StringUtils.isNotEmpty(token)){
                return token;
            }
            // The same millisecond string goes into the signature, the Base64 header and the body,
            // so all three agree on one timestamp.
            String timestamp = System.currentTimeMillis() + "";
            StringBuilder builder = new StringBuilder();
            builder.append(APP_KEY);
            builder.append(SECRET_KEY);
            builder.append(timestamp);
            // The sign is the lowercase hex MD5 of the plain concatenation APP_KEY + SECRET_KEY +
            // timestamp, with no separators.
            String sign = new MD5().digestHex(builder.toString());

            // The timestamp is written without quotes, so it appears as a JSON number in the
            // header, while the body built from paramMap carries it as a string.
            String jsonStr = "{\"appKey\":\"" + APP_KEY + "\",\"timestamp\":" + timestamp + ",\"sign\":\"" + sign + "\"}";
            String CUSWRITER_TOKEN = Base64.getEncoder().encodeToString(jsonStr.getBytes(StandardCharsets.UTF_8));
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("appKey", APP_KEY);
            paramMap.put("timestamp", timestamp);
            paramMap.put("sign", sign);
            HttpResponse response = HttpRequest.post(HOST + TOKEN_URL).contentType(MediaType.APPLICATION_JSON_VALUE)
                    .header("CUSWRITER-TOKEN", CUSWRITER_TOKEN)
                    .body(JSONUtil.toJsonStr(paramMap)).execute();
            JSONObject resp = JSONUtil.parseObj(response.body());
            // Objects.equals with getObj matches only when code is exactly the string "0000"; a
            // numeric code would not match. The data field is itself parsed as a JSON object to
            // reach "token".
            if(Objects.equals(resp.getObj("code"), "0000") && resp.getObj("data") != null) {
                token = JSONUtil.parseObj(resp.getStr( "data")).getStr( "token");
                // An empty token is returned but not cached, so the next call asks the service
                // again.
                if(StringUtils.isNotEmpty(token)){
                    jedis.setex(redisKey,86400,token);
                }
                return token;
            }
            return null;
        } catch (Exception e) {
            throw new BusinessException(e.getMessage(), e);
        }finally {
            jedis.close();
        }
    }

    /**
     * Returns a cold Flux of server-sent event chunks for the question with this mappingId;
     * nothing is sent until the caller subscribes. generateToken runs when the method is called,
     * not at subscription. Any failure is turned into one SSE-formatted "event: error" chunk, so
     * subscribers never receive an error signal.
     */
    @Override
    public Flux<String> askQuestion(String mappingId) {
        return webClient.get()
                .uri(uriBuilder -> uriBuilder
                        .path(ASK_QUESTION_URL)
                        .queryParam("mappingId", mappingId)
                        .build())
                .header("Authorization", generateToken())
                .header("rpaUserAgent", "cuswriter")
                .accept(MediaType.TEXT_EVENT_STREAM)
                .retrieve()
                .bodyToFlux(String.class)
                .onErrorResume(e -> Flux.just("event: error\ndata: " + e.getMessage() + "\n\n"));
    }

    /**
     * Starts the same event stream in the background and returns at once. bodyToMono gathers the
     * whole stream into one string, which is discarded, so this call only drives the remote answer
     * to completion. Errors become an unused string.
     */
    @Override
    public void askQuestionAsync(String mappingId) {
        webClient.get()
                .uri(uriBuilder -> uriBuilder
                        .path(ASK_QUESTION_URL)
                        .queryParam("mappingId", mappingId)
                        .build())
                .header("Authorization", generateToken())
                .header("rpaUserAgent", "cuswriter")
                .accept(MediaType.TEXT_EVENT_STREAM)
                .retrieve()
                .bodyToMono(String.class)
                .onErrorResume(e -> Mono.just("event: error\ndata: " + e.getMessage() + "\n\n"))
                .subscribe();
    }

    /**
     * Success requires code "0000" and a non-null data field, which is read as a Boolean. On
     * failure, code and msg are joined with no separator, so code "1001" and msg "busy" give
     * "1001busy".
     */
    @Override
    public CommonResponse stopAskQuestion(String questionId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("questionId", questionId);
        HttpResponse response = HttpRequest.post(HOST + STOP_ASK_QUESTION_URL).contentType(MediaType.APPLICATION_JSON_VALUE)
                .header("rpaUserAgent", "cuswriter")
                .header("authorization", generateToken())
                .body(JSONUtil.toJsonStr(paramMap)).execute();
        JSONObject resp = JSONUtil.parseObj(response.body());
        if(Objects.equals(resp.getObj("code"), "0000") && resp.getObj("data") != null) {
            return CommonResponse.success(null, resp.getBool("data"));
        }else {
            return CommonResponse.error("请求失败", resp.getStr("code") + resp.getStr("msg"));
        }
    }

    /**
     * Forwards the map unchanged as the JSON body and returns the data object. openXiaoe reads
     * "mappingId" from that object to start the answer.
     */
    @Override
    public CommonResponse createQuestion(@RequestBody Map<String, Object> param) {
        HttpResponse response = HttpRequest.post(HOST + CREATE_QUESTION_URL).contentType(MediaType.APPLICATION_JSON_VALUE)
                .header("rpaUserAgent", "cuswriter")
                .header("authorization", generateToken())
                .body(JSONUtil.toJsonStr(param)).execute();
        JSONObject resp = JSONUtil.parseObj(response.body());
        if(Objects.equals(resp.getObj("code"), "0000") && resp.getObj("data") != null) {
            return CommonResponse.success(null, resp.getJSONObject("data"));
        }else {
            return CommonResponse.error("请求失败", resp.getStr("code") + resp.getStr("msg"));
        }
    }

    /**
     * Uploads the files one at a time, then asks HOST to analyse all returned file ids in one
     * call. It adds the local file names to the analysis data as "fileNames".
     */
    @Override
    public CommonResponse uploadFile(@RequestParam List<Long> contractFileIds) {
        Map<String, List<String>> param = new HashMap<>();
        param.put("fileIds", new ArrayList<>());
        List<String> fileNames = new ArrayList<>();
        // Each id is downloaded to a temporary file, uploaded as multipart field "file", then
        // deleted before the response is even parsed.
        for (Long contractFileId : contractFileIds) {
            File convFile = getFileFromContractFileId(contractFileId);
            String name = convFile.getName();
            HttpResponse response = HttpRequest.post(HOST + UPLOAD_FILE_URL).contentType(MediaType.MULTIPART_FORM_DATA_VALUE)
                    .header("rpaUserAgent", "cuswriter")
                    .header("authorization", generateToken())
                    .form("file", convFile).execute();
            convFile.delete();
            JSONObject resp = JSONUtil.parseObj(response.body());
            // A failed upload is skipped silently. Because fileIds and fileNames only grow
            // together, they stay aligned by index. For example, if the second of three uploads
            // fails, both lists hold entries for the first and third files.
            if(Objects.equals(resp.getObj("code"), "0000") && resp.getObj("data") != null) {
                String fileId = resp.getStr("data");
                param.get("fileIds").add(fileId);
                fileNames.add(name);
            }
        }

        // This call runs even when no upload succeeded, in which case fileIds is an empty list.
        HttpResponse processResponse = HttpRequest.post(HOST + ANALYSE_FILE_URL).contentType(MediaType.APPLICATION_JSON_VALUE)
                .header("rpaUserAgent", "cuswriter")
                .header("authorization", generateToken())
                .body(JSONUtil.toJsonStr(param)).execute();
        JSONObject processResp = JSONUtil.parseObj(processResponse.body());
        if(Objects.equals(processResp.getObj("code"), "0000") && processResp.getObj("data") != null) {
            JSONObject data = processResp.getJSONObject("data");
            data.put("fileNames", fileNames);
            return CommonResponse.success(null, data);
        }else {
            return CommonResponse.error("请求失败", processResp.getStr("code") + processResp.getStr("msg"));
        }
    }

    /**
     * Resolves an attachment id to a downloaded local copy of its file. The copy goes in the
     * directory "uploads" under java.io.tmpdir and keeps the attachment's file name. It returns
     * null when the attachment lookup fails or has no data. A missing file name throws
     * IllegalArgumentException, which passes through unwrapped because only IOException is caught.
     * A malformed URL is an IOException and is wrapped.
     */
    private File getFileFromContractFileId(Long contractFileId) {
        CommonResponse<AttachmentVO> attachmentVOCommonResponse = attachmentApi.queryDetail(contractFileId.toString());
        if(attachmentVOCommonResponse.isSuccess() && null != attachmentVOCommonResponse.getData()) {
            AttachmentVO attachmentVO = attachmentVOCommonResponse.getData();
            String onlinePath = attachmentVO.getTruePath();
            File convFile = null;
            try {
                URL url = new URL(onlinePath);
                String originalFilename = attachmentVO.getFileName();
                if(originalFilename == null || originalFilename.isEmpty()){
                    throw new IllegalArgumentException("文件名不能为空");
                }
                //将文件临时存到本地路径
                Path tempDir = Paths.get(System.getProperty("java.io.tmpdir"), "uploads");
                // 确保目录存在
                Files.createDirectories(tempDir);
                // 创建目标文件
                convFile  = tempDir.resolve(originalFilename).toFile();
                // Files.copy without options throws FileAlreadyExistsException for an existing
                // target, so any earlier file with the same name is removed first.
                if(convFile.exists()){
                    convFile.delete();
                }
                try (InputStream in = url.openStream()) {
                    Files.copy(in, convFile.toPath());
                }
                // Only a fallback removal at JVM exit; callers delete the file themselves right
                // after uploading it.
                convFile.deleteOnExit();
            } catch (IOException e) {
                throw new BusinessException(e.getMessage(), e);
            }
            return convFile;
        }
        return null;
    }

    /**
     * Starts a HOST writing-aid session over the subcontract bill's files. It collects attachment
     * ids from the bill and, when one is linked, from the main contract, uploads and analyses
     * them, opens a question and starts its answer in the background. It returns the
     * createQuestion response.
     */
    @Override
    public CommonResponse openXiaoe(Long billId) {
        ContractEntity e = contractService.getOne(new QueryWrapper<ContractEntity>().lambda().eq(BaseEntity::getId, billId));
        List<Long> contractFileIds = new ArrayList<>();
        // The second to fourth arguments select the attachment group by business type code and
        // field name. Subcontract files come from the bill id itself.
        CommonResponse<List<AttachmentVO>> subContractFile = attachmentApi.queryListBySourceId(billId,"BT220216000000003","subContractFile","");
        if(subContractFile.isSuccess() && !CollectionUtils.isEmpty(subContractFile.getData())){
            for (AttachmentVO attachmentVO : subContractFile.getData()) {
                contractFileIds.add(attachmentVO.getId());
            }
        }
        // Main-contract files come from the linked contract's own id with its own business type
        // code and field; they are added after the subcontract files.
        if(e.getContractId() != null){
            CommonResponse<List<AttachmentVO>> conContractFile = attachmentApi.queryListBySourceId(e.getContractId(),"BT211214000000005","contractFileId","");
            if(conContractFile.isSuccess() && !CollectionUtils.isEmpty(conContractFile.getData())){
                for (AttachmentVO attachmentVO : conContractFile.getData()) {
                    contractFileIds.add(attachmentVO.getId());
                }
            }
        }

        JSONArray documentList = new JSONArray();
        CommonResponse<JSONObject> commonResponse = uploadFile(contractFileIds);
        if(commonResponse.isSuccess() && commonResponse.getData() != null) {
            JSONObject data = commonResponse.getData();
            JSONArray fileNames = data.getJSONArray("fileNames");
            JSONArray processIds = data.getJSONArray("processIds");
            // Documents are paired by position: the i-th analysed process id gets the i-th file
            // name from uploadFile, and each gets the current time as its upload time.
            for(int i = 0; i < processIds.size(); i++) {
                JSONObject document = new JSONObject();
                document.put("fileName", fileNames.get(i));
                document.put("fileId", processIds.get(i));
                document.put("uploadTime", new Date());
                documentList.add(document);
            }
        }
        // Fixed service description for the question; the empty "assist" array in it is replaced
        // below.
        String jsonStr = "{\n" +
                "  \"topicConfig\": 1,\n" +
                "  \"question\": \"\",\n" +
                "  \"channel\": \"writer\",\n" +
                "  \"functionName\": \"writingAid\",\n" +
                "  \"curWriterServiceInfo\": {\n" +
                "    \"serviceId\": \"1947828904320937986\",\n" +
                "    \"serviceCode\": \"CW00012\",\n" +
                "    \"serviceMark\": \"baaaac-CW00012\",\n" +
                "    \"serviceName\": \"分包合同智能审查助手(新)\",\n" +
                "    \"serviceType\": 1,\n" +
                "    \"promptVariableList\": [\n" +
                "      {\n" +
                "        \"name\": \"Review_perspective\",\n" +
                "        \"defaultValue\": \"审核角度\",\n" +
                "        \"value\": \"recognitionAngle\"\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  \"assist\": []\n" +
                "}";
        JSONObject jsonObject = JSONUtil.parseObj(jsonStr);
        JSONObject assist = new JSONObject();
        assist.put("documentList", documentList);
        // put replaces the template's empty array with an object that holds documentList, so
        // "assist" is sent as an object.
        jsonObject.put("assist", assist);
        CommonResponse<JSONObject> question = createQuestion(jsonObject);
        // Only a successful createQuestion starts the answer; on failure the error response is
        // returned as it is and nothing runs in the background.
        if(question.isSuccess()) {
            String mappingId = question.getData().getStr("mappingId");
            askQuestionAsync(mappingId);
        }
        return question;
    }
    /**
     * Returns the cached NEW_HOST access token or fetches a new one in two steps: it requests an
     * authorization code with corpid, then exchanges the code with the app key and secret. It
     * returns null when either step lacks errcode "0" or its value. Exceptions are wrapped in
     * BusinessException, and the connection is always closed.
     */
    @Override
    public String generateTokenNew() {
        JedisConnectionFactory connectionFactory = (JedisConnectionFactory) redisTemplate.getConnectionFactory();
        JedisConnection connection = (JedisConnection) connectionFactory.getConnection();
        Jedis jedis = connection.getNativeConnection();
        try {
            String token = jedis.get(newRedisKey);
            if(StringUtils.isNotEmpty(token)){
                return token;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("corpid", corpid);
            paramMap.put("response_type", "code");
            paramMap.put("state", "");
            HttpResponse codeResponse = HttpRequest.post(NEW_HOST + NEW_CODE_URL).contentType(MediaType.APPLICATION_JSON_VALUE)
                    .body(JSONUtil.toJsonStr(paramMap)).execute();
            String code = null;
            JSONObject codeResp = JSONUtil.parseObj(codeResponse.body());
            // getStr turns the errcode into text, so both the string "0" and the number 0 count as
            // success here, unlike the "0000" check on the HOST side.
            if(Objects.equals(codeResp.getStr( "errcode"), "0") && codeResp.getStr( "code") != null){
                code = codeResp.getStr("code");
            }
            if(code != null) {
                paramMap = new HashMap<>();
                paramMap.put("app_key", NEW_APP_Key);
                paramMap.put("app_secret", NEW_APP_SECRET);
                paramMap.put("grant_type", "authorization_code");
                paramMap.put("code", code);
                HttpResponse tokenResponse = HttpRequest.post(NEW_HOST + NEW_TOKEN_URL).contentType(MediaType.APPLICATION_JSON_VALUE)
                        .body(JSONUtil.toJsonStr(paramMap)).execute();
                JSONObject tokenResp = JSONUtil.parseObj(tokenResponse.body());
                if(Objects.equals(tokenResp.getStr("errcode"), "0") && tokenResp.getStr("accessToken") != null){
                    token = tokenResp.getStr("accessToken");
                    // Cached for 7200 seconds; an empty token is returned but not cached.
                    if(StringUtils.isNotEmpty(token)){
                        jedis.setex(newRedisKey,7200,token);
                    }
                    return token;
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            throw new BusinessException(e.getMessage(), e);
        }finally {
            jedis.close();
        }
    }

    /**
     * Uploads one attachment to NEW_HOST and returns {fileId, fileName}. The access token and a
     * fixed user id travel as form fields rather than headers. Success needs message.errcode "0"
     * and a data object, from which "fileid" is taken; otherwise message.errmsg becomes the error
     * text.
     */
    @Override
    public CommonResponse<JSONObject> uploadFileNew(@RequestParam Long contractFileId){
        File convFile = getFileFromContractFileId(contractFileId);
        String name = convFile.getName();
        HttpResponse response = HttpRequest.post(NEW_HOST + NEW_UPLOAD_URL).contentType(MediaType.MULTIPART_FORM_DATA_VALUE)
                .form("file", convFile)
                .form("name", name)
                .form("userid", "1172158933901959169")
                .form("access_token", generateTokenNew())
                .execute();
        // The temporary copy is deleted before the response is checked, so it is removed whether
        // or not the upload succeeded.
        convFile.delete();
        JSONObject resp = JSONUtil.parseObj(response.body());
        if(Objects.equals(resp.getJSONObject("message").getStr("errcode"), "0") && resp.getObj("data") != null) {
            String fileId = resp.getJSONObject("data").getStr("fileid");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fileId", fileId);
            jsonObject.put("fileName", name);
            return CommonResponse.success(jsonObject);
        } else {
            return CommonResponse.error(resp.getJSONObject("message").getStr("errmsg"));
        }
    }

    /**
     * Uploads the subcontract, main-contract and notice-of-award files to NEW_HOST, then triggers
     * the risk review with the first file id of each group. One AgentLogEntity records the outcome
     * for the bill, and the method returns success in every case.
     */
    @Override
    public CommonResponse openXiaoeNew(Long billId) {
        ContractEntity e = contractService.getOne(new QueryWrapper<ContractEntity>().lambda().eq(BaseEntity::getId, billId));

        // The same entity is reused for every save below: each failed upload sets status 0 and
        // overwrites the failure reason before saving it again.
        AgentLogEntity agentLogEntity = new AgentLogEntity();
        agentLogEntity.setContractCode(e.getBillCode());
        agentLogEntity.setContractId(e.getId());
        agentLogEntity.setAgentType("分包风险识别");

        List<String> subContractFileIds = new ArrayList<>();
        CommonResponse<List<AttachmentVO>> subContractFile = attachmentApi.queryListBySourceId(billId,"BT220216000000003","subContractFile","");
        if(subContractFile.isSuccess() && !CollectionUtils.isEmpty(subContractFile.getData())){
            for (AttachmentVO attachmentVO : subContractFile.getData()) {
                CommonResponse<JSONObject> uploaded = uploadFileNew(attachmentVO.getId());
                if(uploaded.isSuccess()) {
                    subContractFileIds.add(uploaded.getData().getStr("fileId"));
                }else {
                    agentLogEntity.setStastus(0);
                    agentLogEntity.setFailReason("分包合同文件解析失败:" + uploaded.getMsg());
                    agentLogService.save(agentLogEntity);
                }
            }
        }else {
            // An error is logged only when the lookup itself failed; an empty attachment list
            // falls through to the missing-file check further down.
            if(!subContractFile.isSuccess()) {
                logger.error(billId + "获取文件失败" + subContractFile.getMsg());
            }
        }

        List<String> contractFileIds = new ArrayList<>();
        if(e.getContractId() != null){
            CommonResponse<List<AttachmentVO>> conContractFile = attachmentApi.queryListBySourceId(e.getContractId(),"BT211214000000005","contractFileId","");
            if(conContractFile.isSuccess() && !CollectionUtils.isEmpty(conContractFile.getData())){
                for (AttachmentVO attachmentVO : conContractFile.getData()) {
                    CommonResponse<JSONObject> uploaded = uploadFileNew(attachmentVO.getId());
                    if (uploaded.isSuccess()) {
                        contractFileIds.add(uploaded.getData().getStr("fileId"));
                    } else {
                        agentLogEntity.setStastus(0);
                        agentLogEntity.setFailReason("承包合同文件解析失败:" + uploaded.getMsg());
                        agentLogService.save(agentLogEntity);
                    }
                }
            }
        }

        List<String> noticeOfAwardFileIds = new ArrayList<>();
        if (e.getContractId() != null) {
            // Notice-of-award files are looked up on the linked contract id, under the same
            // business type code that the subcontract lookup uses, in the field "noticeOfAward".
            CommonResponse<List<AttachmentVO>> noticeOfAwardFile = attachmentApi.queryListBySourceId(e.getContractId(),"BT220216000000003","noticeOfAward","");
            if (noticeOfAwardFile.isSuccess() && !CollectionUtils.isEmpty(noticeOfAwardFile.getData())) {
                for (AttachmentVO attachmentVO : noticeOfAwardFile.getData()) {
                    CommonResponse<JSONObject> uploaded = uploadFileNew(attachmentVO.getId());
                    if (uploaded.isSuccess()) {
                        noticeOfAwardFileIds.add(uploaded.getData().getStr("fileId"));
                    } else {
                        agentLogEntity.setStastus(0);
                        agentLogEntity.setFailReason("中标通知书文件解析失败:" + uploaded.getMsg());
                        agentLogService.save(agentLogEntity);
                    }
                }
            }
        }

        // The review needs at least one uploaded subcontract file. Without one, a failure log is
        // saved and no review is triggered. The other two groups are optional and are sent as null
        // when empty.
        if(CollectionUtils.isEmpty(subContractFileIds)){
            agentLogEntity.setStastus(0);
            agentLogEntity.setFailReason("未找到分包合同文件");
            agentLogService.save(agentLogEntity);
        }else {
            // Only the first id of each group is sent. For example, with two subcontract files
            // uploaded, only the first one's id is sent.
            riskReviewAsync(subContractFileIds.get(0), contractFileIds.size()> 0 ? contractFileIds.get(0) : null,
                    noticeOfAwardFileIds.size()> 0 ? noticeOfAwardFileIds.get(0) : null, billId);
            agentLogEntity.setStastus(1);
            agentLogService.save(agentLogEntity);
        }
        return CommonResponse.success();
    }

    /**
     * Posts the file ids for one review to the NEW_HOST webhook and returns without waiting; the
     * response body is discarded. The token is fetched synchronously and placed in the JSON body.
     * contractId is sent as text, so 42 becomes "42".
     */
    public void riskReviewAsync(String subContractFileId, String contractFileId,String noticeOfAwardFileId,Long contractId){
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("fileid_SubContract", subContractFileId);
        requestBody.put("fileid_Contract", contractFileId);
        requestBody.put("contractId", contractId + "");
        requestBody.put("access_token", generateTokenNew());
        requestBody.put("fileid_Tender", noticeOfAwardFileId);
        requestBody.put("system", "EPM");
        // A null env gives "测试", and any env containing "pm" gives "正式". For example, "prod-pm"
        // gives "正式" and "dev" gives "测试".
        requestBody.put("type", env == null ? "测试" : (env.contains("pm") ? "正式" : "测试"));
        webClientNew.post()
                .uri(uriBuilder -> uriBuilder
                        .path("/papi/openapi/api/open-esb/server/webhook/trigger/MTdlNjFkNTI3ZDM0NDk0YzlhMWFlNWI1MjcyYTBlZjc=")
                        .build())
                .header("Content-Type", "application/json")
                .syncBody(requestBody)
                .retrieve()
                .bodyToMono(Void.class)
                .subscribe();
    }

    /**
     * Builds every risk point and approval remark of the bill and posts them to the opinion
     * webhook as "datas". It returns success as soon as the request is subscribed, without waiting
     * for its result. The "type" field follows the same env rule as riskReviewAsync.
     */
    @Override
    public CommonResponse uploadOpinionAsync(Long billId) {
        JSONArray riskIdentifiData = getRiskIdentifiData(billId);
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", generateTokenNew());
        param.put("datas",riskIdentifiData);
        param.put("system", "EPM");
        param.put("type",env == null ? "测试" : (env.contains("pm") ? "正式" : "测试"));
        webClientNew.post()
                .uri(uriBuilder -> uriBuilder
                        .path("/papi/openapi/api/open-esb/server/webhook/trigger/N2Q0MDBkZGIwMDMyNGFmNWI5YjM5NWEwN2ZlZTlmYzk=")
                        .build())
                .header("Content-Type", "application/json")
                .syncBody(param)
                .retrieve()
                .bodyToMono(Void.class)
                .subscribe();
        return CommonResponse.success();
    }

    /**
     * Assembles the payload for uploadOpinionAsync. Each element is one history or current risk
     * record for the contract, excluding records whose dr is not 0, and carries creator,
     * department and agent details. When approval history is available, one extra element holding
     * all the workflow remarks comes last.
     */
    private JSONArray getRiskIdentifiData(Long billId) {
        JSONArray jsonArray = new JSONArray();
        ContractEntity e = contractService.getOne(new QueryWrapper<ContractEntity>().lambda().eq(BaseEntity::getId, billId));
        if(e.getId() != null) {
            List<RiskIdentifiHisEntity> hislist = riskIdentifiHisService.list(new QueryWrapper<RiskIdentifiHisEntity>().lambda().eq(RiskIdentifiHisEntity::getContractId, e.getId()).eq(BaseEntity::getDr, 0));
            List<RiskIdentifiEntity> list = riskIdentifiService.list(new QueryWrapper<RiskIdentifiEntity>().lambda().eq(RiskIdentifiEntity::getContractId, e.getId()).eq(BaseEntity::getDr, 0));
            //风险人员信息
            Map<String, EmployeeVO> employeeVOMap = new HashMap<>();
            // History creators are made distinct. Creators of current records are added only if
            // they are not history creators, but are not made distinct among themselves; the
            // containsKey check below skips repeat lookups once a code has resolved.
            List<String> userCodeList = hislist.stream().map(BaseEntity::getCreateUserCode).distinct().collect(Collectors.toList());
            List<String> userCodeListRisk = list.stream().filter(item -> !userCodeList.contains(item.getCreateUserCode())).map(BaseEntity::getCreateUserCode).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(userCodeListRisk)) {
                userCodeList.addAll(userCodeListRisk);
            }
            for (String s : userCodeList) {
                if(employeeVOMap.containsKey(s)) {
                    continue;
                }
                // A creator is mapped to an employee through the user lookup; codes whose user or
                // employee lookup fails have no map entry and later get an empty person name and
                // no department.
                CommonResponse<UserVO> userVOCommonResponse = userApi.queryUserByUserCode(s);
                if(userVOCommonResponse.isSuccess() && userVOCommonResponse.getData() != null){
                    CommonResponse<EmployeeVO> employeeVOCommonResponse = employeeApi.queryEmployeByUserId(userVOCommonResponse.getData().getId());
                    if(employeeVOCommonResponse.isSuccess() && employeeVOCommonResponse.getData() != null){
                        employeeVOMap.put(s, employeeVOCommonResponse.getData());
                    }
                }

            }
            //风险部门信息
            Map<Long, DeptVO> deptVOMap = new HashMap<>();
            // Each distinct department of the resolved employees is fetched once and keyed by its
            // id for the per-record lookups.
            List<Long> deptIds = employeeVOMap.values().stream().map(EmployeeVO::getDeptId).distinct().collect(Collectors.toList());
            for (Long deptId : deptIds) {
                CommonResponse<DeptVO> deptById = orgApi.findDeptById(deptId);
                if(deptById.isSuccess() && deptById.getData() != null){
                    deptVOMap.put(deptId, deptById.getData());
                }
            }
            //agent
            List<Long> agentIds = list.stream().map(RiskIdentifiEntity::getAgentId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            List<RiskIdentifiAgentEntity> agentList = new ArrayList<>();
            Map<Long, RiskIdentifiAgentEntity> agentMap = new HashMap<>();
            if (agentIds != null && agentIds.size()>0){
                agentList= riskIdentifiAgentService.list(new QueryWrapper<RiskIdentifiAgentEntity>().lambda().in(BaseEntity::getId,agentIds));
                agentMap= agentList.stream().collect(Collectors.toMap(BaseEntity::getId, agent -> agent));
            }
            //历史风险点
            for (RiskIdentifiHisEntity riskIdentifiHisEntity : hislist) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isFinally", "N");
                Long agentId = riskIdentifiHisEntity.getAgentId();
                // Status follows the agent link: records with an agent become "update" and those
                // without become "add".
                if(agentId != null) {
                    RiskIdentifiAgentEntity riskIdentifiAgentEntity = agentMap.get(agentId);
                    if(riskIdentifiAgentEntity != null) {
                        jsonObject.put("riskSource", riskIdentifiAgentEntity.getRiskSource());
                        jsonObject.put("conContractContext", riskIdentifiAgentEntity.getConContractContext());
                    }
                    jsonObject.put("status", "update");
                }else {
                    jsonObject.put("status", "add");
                }
                // Status 0 overrides the previous choice. For example, a record with agentId 5 and
                // status 0 is sent as "delete".
                if(riskIdentifiHisEntity.getStatus() != null && riskIdentifiHisEntity.getStatus() == 0){
                    jsonObject.put("status", "delete");
                }
                String createUserCode = riskIdentifiHisEntity.getCreateUserCode();
                EmployeeVO employeeVO = employeeVOMap.get(createUserCode);
                // The department name and number are added only when both the creator's employee
                // and that employee's department were resolved; otherwise the keys are absent.
                if(employeeVO != null && employeeVO.getDeptId() != null) {
                    DeptVO deptVO = deptVOMap.get(employeeVO.getDeptId());
                    if(deptVO != null) {
                        jsonObject.put("commitDeptName", deptVO.getName());
                        jsonObject.put("commitDeptNumber", deptVO.getCode());
                    }

                }

                jsonObject.put("checkID", riskIdentifiHisEntity.getId());
                jsonObject.put("improveSuggest", riskIdentifiHisEntity.getImproveSuggest());
                jsonObject.put("contractCode", e.getBillCode());
                jsonObject.put("contract_name", e.getContractName());
                jsonObject.put("type", "2");
                jsonObject.put("riskContent", riskIdentifiHisEntity.getRiskDescription());
                jsonObject.put("remark", riskIdentifiHisEntity.getRiskOpinion());
                jsonObject.put("riskLevel", riskIdentifiHisEntity.getRiskLevel());
                jsonObject.put("reviseRiskLevel", riskIdentifiHisEntity.getRiskLevelAgain());
                jsonObject.put("commitPersonName", employeeVO == null ? "" : employeeVO.getName());
                jsonObject.put("commitPersonCode", createUserCode);
                jsonArray.add(jsonObject);
            }
            //当前风险点
            for (RiskIdentifiEntity riskIdentifiEntity : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isFinally", "Y");
                Long agentId = riskIdentifiEntity.getAgentId();
                if(agentId != null) {
                    RiskIdentifiAgentEntity riskIdentifiAgentEntity = agentMap.get(agentId);
                    if(riskIdentifiAgentEntity != null) {
                        jsonObject.put("riskSource", riskIdentifiAgentEntity.getRiskSource());
                        jsonObject.put("conContractContext", riskIdentifiAgentEntity.getConContractContext());
                    }
                    jsonObject.put("status", "update");
                }else {
                    jsonObject.put("status", "add");
                }
                if(riskIdentifiEntity.getStatus() != null && riskIdentifiEntity.getStatus() == 0){
                    jsonObject.put("status", "delete");
                }
                String createUserCode = riskIdentifiEntity.getCreateUserCode();
                EmployeeVO employeeVO = employeeVOMap.get(createUserCode);
                if(employeeVO != null && employeeVO.getDeptId() != null) {
                    DeptVO deptVO = deptVOMap.get(employeeVO.getDeptId());
                    if(deptVO != null) {
                        jsonObject.put("commitDeptName", deptVO.getName());
                        jsonObject.put("commitDeptNumber", deptVO.getCode());
                    }
                }

                jsonObject.put("checkID", riskIdentifiEntity.getId());
                jsonObject.put("improveSuggest", riskIdentifiEntity.getImproveSuggest());
                jsonObject.put("contractCode", e.getBillCode());
                jsonObject.put("contract_name", e.getContractName());
                jsonObject.put("type", "2");
                jsonObject.put("riskContent", riskIdentifiEntity.getRiskDescription());
                jsonObject.put("remark", riskIdentifiEntity.getRiskOpinion());
                jsonObject.put("riskLevel", riskIdentifiEntity.getRiskLevel());
                jsonObject.put("reviseRiskLevel", riskIdentifiEntity.getRiskLevelAgain());
                jsonObject.put("commitPersonName", employeeVO == null ? "" : employeeVO.getName());
                jsonObject.put("commitPersonCode", createUserCode);
                jsonArray.add(jsonObject);
            }

            //审批意见
            CommonResponse<List<BpmApproveHistoryInfo>> bpmResponse = bpmApi.queryHistoryById(e.getId());
            if(bpmResponse.isSuccess() && bpmResponse.getData() != null) {
                JSONArray workFlow_remarkList = new JSONArray();
                List<BpmApproveHistoryInfo> data = bpmResponse.getData();
                for (BpmApproveHistoryInfo historyInfo : data) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("remark", historyInfo.getApproveInfo());
                    jsonObject.put("opratorType", historyInfo.getApprovalOutcome());
                    jsonObject.put("commitPersonName", historyInfo.getApprover());
                    jsonObject.put("contractCode", e.getBillCode());
                    jsonObject.put("contract_name", e.getContractName());
                    // checkID joins contract id, node, approver and process time with underscores.
                    // For example, contract 42, node "N1" and approver "A" give "42_N1_A_"
                    // followed by the time value.
                    jsonObject.put("checkID", e.getId() + "_" + historyInfo.getApproveNode() + "_" + historyInfo.getApprover()+ "_" + historyInfo.getProcessTime());
                    workFlow_remarkList.add(jsonObject);
                }
                JSONObject data2 = new JSONObject();
                data2.put("type", "2");
                data2.put("workFlow_remarkList", workFlow_remarkList);
                // The wrapper has no record fields of its own, only type "2" and the remark list,
                // and is appended after all risk records.
                jsonArray.add(data2);
            }
        }
        return jsonArray;
    }
}
