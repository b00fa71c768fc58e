package net.qiyuesuo.sdk;

import net.qiyuesuo.sdk.bean.contract.ContractStatus;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the client of the e-signature platform's SDK, which Maven Central does not serve.
 * It reaches no server: each account (address and access key) keeps its seals, documents and
 * contracts in this program's memory, and a client without address, key or secret is refused.
 */
public class SDKClient {

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();

    private final String serverUrl;
    private final String accessKey;
    private final String accessSecret;
    private boolean nonce;

    public SDKClient(String serverUrl, String accessKey, String accessSecret) {
        this.serverUrl = serverUrl;
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
    }

    /** Each request then carries a fresh nonce; the stand-in has no replay to guard against. */
    public void enableNonce() {
        this.nonce = true;
    }

    public String serverUrl() {
        return serverUrl;
    }

    /** The account this client signs in to, or a refusal when its credentials are missing. */
    public Account account() throws PrivateAppException {
        if (isBlank(serverUrl) || isBlank(accessKey) || isBlank(accessSecret)) {
            throw new PrivateAppException("电子签章平台的地址或密钥未配置");
        }
        return ACCOUNTS.computeIfAbsent(serverUrl + "|" + accessKey, k -> new Account());
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** What one account of the platform holds. */
    public static class Account {
        private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
        private final Map<Long, Object> records = new ConcurrentHashMap<>();
        private final Map<Long, ContractStatus> statuses = new ConcurrentHashMap<>();

        public Long nextId() {
            return ids.incrementAndGet();
        }

        public Map<Long, Object> records() {
            return records;
        }

        /** Where each contract of the account stands. */
        public Map<Long, ContractStatus> statuses() {
            return statuses;
        }
    }
}
