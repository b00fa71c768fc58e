package com.lorlalio.framework.skeleton.dataPush;

import com.lorlalio.framework.core.response.CommonResponse;

import java.io.InputStream;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Sends data to the system that a supplier has linked to the platform (the supplier's own system),
 * at the path url of that system. The answer's data is the linked system's own answer (a
 * CommonResponse as JSON).
 */
public interface ISystemDataPushService {

    /** Posts the form fields and the files (by file name) to the supplier's system. */
    CommonResponse<String> exchangeDataAndFilesWithEachLinkSystem(String url, Map<String, String> params, String supplierId,
                                                                  Map<String, Map<String, InputStream>> files);

    /** Sends the JSON body to the supplier's system. */
    CommonResponse<String> exchangeDataWithEachLinkSystem(String url, RequestMethod method, String json, String supplierId);

    /** Posts the form fields and the files to the outside system (systemId) that pushed a bill to the suppliers' side. */
    CommonResponse<String> exchangeDataAndFilesWithThirdSystem(String url, Map<String, String> params, String systemId,
                                                               Map<String, Map<String, InputStream>> files);

    /** Sends the JSON body to the outside system (systemId) that pushed a bill to the suppliers' side. */
    CommonResponse<String> exchangeDataWithThirdSystem(String url, RequestMethod method, String json, String systemId);

    /**
     * Sends the JSON body to the outside platform at host (e.g. the supply chain platform), signed in
     * with its appId and secret; for a GET the parameters stand in the url.
     */
    CommonResponse<String> exchangeDataWithUniversal(String url, RequestMethod method, String json, String appId, String secret, String host);

    /** Posts the form fields and the files to the outside platform at host, signed in with its appId and secret. */
    CommonResponse<String> exchangeDataAndFilesWithUniversal(String url, Map<String, String> params, Map<String, Map<String, InputStream>> files,
                                                             String appId, String secret, String host);
}
