set -e
mvn -q -f stubs/pom.xml install && mvn -q package
rm -rf plugins
start() { java -cp stubs/target/bukkit-stub-1.0.jar org.bukkit.Server target/more-wandering-trader-trades-1.0.jar | grep MerchantRecipe; }
n=$(start | wc -l)
[ "$n" -ge 4 -a "$n" -le 6 ]
grep -q serverUuid plugins/bStats/config.yml
t='{item: diamond, price: 2, cost: emerald, amount: 9}'
printf 'min_trades_displayed: 1\nmax_trades_displayed: 1\nwandering_trader_trades: [%s, {item: x, cost: emerald, amount: 1, price: 1}, %s]\n' "$t" "$t" > plugins/MoreWanderingTraderTrades/config.yml
for i in $(seq 10); do
  [ "$(start)" = "MerchantRecipe[result=ItemStack[type=DIAMOND, amount=2], maxUses=1, ingredients=[ItemStack[type=EMERALD, amount=9]]]" ]
done
echo
echo "2 passed, 0 failed"
