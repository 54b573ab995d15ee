#!/bin/sh
# Builds the MIDlet and starts it in MicroEmulator's window, with the web server's stand-in
# (stubs/FoodyServer.java) on PORT (default 8123) and the emulator's HTTP pointed at it.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8123}
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp target/test-classes FoodyServer "$PORT" stubs/foody.txt &
trap 'kill $!' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "target/foody-1.0.jar:$(cat target/classpath.txt)" \
	org.microemu.app.Main --resizableDevice 240 320 --propertiesjad foody.jad root
