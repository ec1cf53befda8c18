-- Sample data: the economy's balances, enchantment prices and a few shop items in two tabs.
-- The shop's tables are those that the mod makes when they are missing (shop_buys it makes itself).
CREATE TABLE IF NOT EXISTS economy (username VARCHAR(16) NOT NULL PRIMARY KEY, balance DOUBLE NOT NULL DEFAULT 0);
CREATE TABLE IF NOT EXISTS shop (id INT NOT NULL, meta INT NOT NULL, count INT NOT NULL, tab INT NOT NULL, price DOUBLE NOT NULL, ench VARCHAR(255) NOT NULL DEFAULT 'null', nbt TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS shop_enchant (enchant INT NOT NULL, lvl INT NOT NULL, price DOUBLE NOT NULL, grp VARCHAR(16) NOT NULL DEFAULT 'default');
DELETE FROM economy;
DELETE FROM shop;
DELETE FROM shop_enchant;
INSERT INTO economy (username, balance) VALUES ('Admin', 10000), ('Vip', 500), ('Steve', 50);
INSERT INTO shop (id, meta, count, tab, price, ench, nbt) VALUES
  (276, 0, 1, 0, 150, 'null', 'null'),
  (276, 0, 1, 0, 400, '16;3#34;2', '{display#{Name#"Меч героя"$}$}'),
  (261, 0, 1, 0, 120, 'null', 'null'),
  (278, 0, 1, 0, 200, 'null', 'null'),
  (264, 0, 16, 1, 80, 'null', 'null'),
  (388, 0, 32, 1, 60, 'null', 'null'),
  (260, 0, 64, 1, 10, 'null', 'null');
INSERT INTO shop_enchant (enchant, lvl, price, grp) VALUES
  (16, 1, 50, 'default'), (16, 2, 100, 'default'), (16, 3, 200, 'vip'),
  (34, 1, 40, 'default'), (34, 2, 80, 'vip'), (32, 1, 50, 'default'), (32, 5, 500, 'premium'),
  (48, 1, 60, 'default'), (35, 3, 900, 'mega');
