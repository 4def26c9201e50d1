#!/usr/bin/env bash
# Stand-in TLS for the app's remote hosts: a self-signed key and certificate for every host name
# the stand-in server answers, a trust store holding that certificate, and a hosts file pointing
# the names at this machine. Written once into target/stub-tls/ (no key is kept in the repo).
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/stub-tls
names="api.scores.example api.livescore-app.example socket.scores.example news.sportfeed.example www.transfermarkt.it"
[ -f $out/stub.p12 ] && [ -f $out/truststore.p12 ] && [ -f $out/hosts ] && exit 0
mkdir -p $out
rm -f $out/stub.p12 $out/stub.crt $out/truststore.p12
keytool -genkeypair -storetype PKCS12 -keystore $out/stub.p12 -storepass changeit -alias stub \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub.example \
  -ext "SAN=$(printf 'dns:%s,' $names | sed 's/,$//')"
keytool -exportcert -rfc -keystore $out/stub.p12 -storepass changeit -alias stub -file $out/stub.crt
keytool -importcert -noprompt -storetype PKCS12 -keystore $out/truststore.p12 -storepass changeit \
  -alias stub -file $out/stub.crt
echo "127.0.0.1 localhost $names" > $out/hosts
