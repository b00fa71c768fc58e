-- Tables of the SaaS e-signature service (supsignature), ejc-supsignature-web.

CREATE TABLE IF NOT EXISTS ejc_supsignature_auth_log (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    company_name VARCHAR(255),
    register_no VARCHAR(64),
    status VARCHAR(32),
    reason VARCHAR(512),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
