#!/usr/bin/env bash
# Starts the app in its host (Robolectric): the stand-in server of stubs/server on a free local
# port, with a media folder of placeholder files, then the start class with the app's requests
# sent to that server through the JVM's proxy setting.
set -e
cd "$(dirname "$0")"
media=$(mktemp -d)
mkdir "$media/glitter"
for i in $(seq 1 44); do
    printf 'placeholder video %s\n' "$i" > "$media/glitter/video$i.mp4"
done
coproc SERVER { exec java stubs/server/StubServer.java "$media" stubs/server/settings.json; }
trap 'kill "$SERVER_PID"; rm -rf "$media"' EXIT
read -r port <&"${SERVER[0]}"
mvn -B test -Dtest=Start -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port"
