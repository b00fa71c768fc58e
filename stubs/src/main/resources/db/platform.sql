-- Stand-in tables of the platform services (stubs/): bill types, orgs, users, bill codes, files...

CREATE TABLE IF NOT EXISTS ejc_support_billtype (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64) NOT NULL,
    bill_name VARCHAR(128),
    metadata_id BIGINT,
    service_name VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
