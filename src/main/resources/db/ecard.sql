-- Tables of the ecard module (ejc-ecard-web).

-- Org infos of a unit (unit_id); the logo is an attachment of bill type ZZYJ202304100006.
CREATE TABLE IF NOT EXISTS ejc_ecard_org_info (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    unit_id BIGINT,
    create_user_name VARCHAR(128),
    update_user_name VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
