-- Tables of the sddjs org list (sddjsorg): orgs saved from the org centre's org form.

CREATE TABLE IF NOT EXISTS ejc_sddjsorg_org (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    short_name VARCHAR(255),
    parent_id BIGINT,
    org_type INT,
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
