-- Tables of the supplier bidding service (supbid), ejc-supbid-web: what the tender service pushes to the suppliers' side.

CREATE TABLE IF NOT EXISTS ejc_supbid_notice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    notice_code VARCHAR(255),
    notice_name VARCHAR(255),
    project_name VARCHAR(255),
    end_time DATETIME,
    content TEXT,
    bid_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supbid_notice_file (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    file_name VARCHAR(255),
    file_path VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supbid_sign (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    sign_status INT,
    offer_mny DECIMAL(24,8),
    out_reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supbid_bid (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    bid_mny DECIMAL(24,8),
    content TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supbid_win (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    title VARCHAR(255),
    content TEXT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    win_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_supbid_winbid (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    type INT,
    win_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
