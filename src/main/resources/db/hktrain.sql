-- Tables of the hktrain module (ejc-hktrain-web): its demo bill.

CREATE TABLE IF NOT EXISTS ejc_hktrain_demo (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
